/*
 * Backs one category's label grid, drawing each label in a mode chosen by sowType and padding the
 * end with emptyCount placeholder cells. getCount adds the placeholders to the label count.
 * getLabel returns null for any index past the labels, and both getItem and SortListAdapter's
 * click handling rely on that. SortListAdapter sets sowType and emptyCount before each setData
 * call.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.LabelSowTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 主题信息
 */

public class SubjectGridAdapter extends BaseAdapter {

    private List<BookLabelVo> labels = new ArrayList<>();

    private Context context;

    /**
     * Set by SortListAdapter; getView compares it with LabelSowTypeEnum numbers to pick a display
     * mode for each real label.
     */
    public Integer sowType;

    /**
     * Checks only the upper bound: with 7 labels and 2 placeholders, indexes 7 and 8 return null.
     */
    public BookLabelVo getLabel(int index) {
        return index < labels.size() ? labels.get(index) : null;
    }

    public SubjectGridAdapter(Context context) {
        this.context = context;
    }

    // placeholder cells that fill up the last grid row
    public int emptyCount = 0;

    /**
     * A null list keeps the current labels; either way the grid redraws and picks up any new
     * sowType or emptyCount.
     */
    public void setData(List<BookLabelVo> labels) {
        if (labels != null) {
            this.labels = labels;
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // For example, 7 labels with emptyCount 2 give 9 cells, which fill three rows of three.
        return labels.size() + emptyCount;
    }

    @Override
    public Object getItem(int position) {
        return getLabel(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SubjectViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_sort_subject, parent, false);

            holder = new SubjectViewHolder();
            holder.iconView = (ImageView) convertView.findViewById(ResourceIds.iv_subject);
            holder.titleView = (TextView) convertView.findViewById(ResourceIds.tv_subject);
            holder.subBgLayout= (LinearLayout) convertView.findViewById(ResourceIds.layout_sub_bg);

            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);

            convertView.setTag(holder);
        }

        holder = (SubjectViewHolder) convertView.getTag();

        // Positions past the labels are placeholders. Hiding them with INVISIBLE instead of GONE
        // keeps each one the same size as a real cell.
        if (position < labels.size()) {
            BookLabelVo label = labels.get(position);

            holder.titleView.setText(label.getName());

            ImageLoader.loadImage(holder.iconView, label.getIconUrl());

            // Each mode sets both views' visibility explicitly, which also undoes a placeholder's
            // INVISIBLE when a recycled view shows a real label.
            if (sowType == LabelSowTypeEnum.WORDS.getNo()) displayWordsMode(holder);

            if (sowType == LabelSowTypeEnum.PICTURES.getNo()) displayPicutureMode(holder);

            if (sowType == LabelSowTypeEnum.FIGURE_BELOW.getNo()) displayPictureBelowWordsMode(holder);

        } else {
            holder.titleView.setVisibility(View.INVISIBLE);
            holder.iconView.setVisibility(View.INVISIBLE);
        }

        return convertView;
    }

    private void displayPictureBelowWordsMode(SubjectViewHolder holder) {
        holder.titleView.setVisibility(View.VISIBLE);
        holder.iconView.setVisibility(View.VISIBLE);
    }

    /**
     * Picture mode removes the title with GONE, while words mode does the same to the icon.
     */
    private void displayPicutureMode(SubjectViewHolder holder) {
        holder.titleView.setVisibility(View.GONE);
        holder.iconView.setVisibility(View.VISIBLE);
    }

    private void displayWordsMode(SubjectViewHolder holder) {
        holder.titleView.setVisibility(View.VISIBLE);
        holder.iconView.setVisibility(View.GONE);
    }
}
