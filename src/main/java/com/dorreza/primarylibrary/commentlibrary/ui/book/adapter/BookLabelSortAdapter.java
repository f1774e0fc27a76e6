/*
 * Backs a list of label categories, each row showing a category title above a FlowTagLayout of its
 * labels driven by a LabelTagAdapter. Each inflated row gets its own LabelTagAdapter, which is
 * handed this adapter so that tag clicks can ask canSelectMore. That check counts selected labels
 * across every category against maxSelect. Selection state lives in the isSelect flags of the
 * BookLabelVo objects, and getSelectedIds reads those same flags back out.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelSortVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelVo;
import com.dorreza.primarylibrary.commentlibrary.widget.library.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

/**
 * Desc 主题分类adapter
 */

public class BookLabelSortAdapter extends BaseAdapter implements TagCloudView.OnTagClickListener {

    /**
     * Starts empty, so getCount is 0 before setData; setData stores the given list itself rather
     * than a copy.
     */
    private List<BookLabelSortVo> sortList = new ArrayList<>();

    private Activity activity;

    public BookLabelSortAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<BookLabelSortVo> sortList) {
        // A null list is ignored and leaves the previous data and display untouched.
        if (sortList != null) {
            this.sortList = sortList;
            this.notifyDataSetChanged();
        }
    }

    /**
     * Rescans every label of every category on each call. With maxSelect 6, five selected labels
     * give true and six give false.
     */
    public boolean canSelectMore() {
        boolean result = false;
        int count = 0;
        for (int i = 0; i < sortList.size(); i++) {
            List<BookLabelVo> labelVos = sortList.get(i).getBookLabelVoArr();
            for (int j = 0; j < labelVos.size(); j++) {
                if (labelVos.get(j).isSelect) {
                    count++;
                }
            }
        }

        if (count < maxSelect) {
            result = true;
        }

        return result;
    }

    /**
     * Ids come out in category order, then label order within each category; the result is empty
     * when nothing is selected.
     */
    public ArrayList<Long> getSelectedIds() {
        ArrayList<Long> ids = new ArrayList<>();
        for (int i = 0; i < sortList.size(); i++) {
            List<BookLabelVo> labelVos = sortList.get(i).getBookLabelVoArr();
            for (int j = 0; j < labelVos.size(); j++) {
                BookLabelVo labelVo = labelVos.get(j);
                if (labelVo.isSelect) {
                    ids.add(labelVo.getId());
                }
            }
        }

        return ids;
    }

    /**
     * Public so callers can change the cap; LabelTagAdapter reads it both for the limit check and
     * for the toast text.
     */
    public int maxSelect = 6;

    @Override
    public int getCount() {
        return sortList.size();
    }

    @Override
    public Object getItem(int position) {
        return sortList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortViewHolder holder = null;

        // Inflation, view lookup and creation of the nested LabelTagAdapter happen only for a new
        // row; a recycled row keeps its tag adapter and only receives new data below.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_interesttag_item, parent, false);

            holder = new SortViewHolder();

            holder.tagLayout = (FlowTagLayout) convertView.findViewById(ResourceIds.gv_tags);
            holder.titleView = (TextView) convertView.findViewById(ResourceIds.tv_tag_title);

            LabelTagAdapter adapter = new LabelTagAdapter(activity, this);
            holder.tagLayout.setAdapter(adapter);

            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }

        holder = (SortViewHolder) convertView.getTag();
        BookLabelSortVo sortVo = sortList.get(position);
        holder.titleView.setText(sortVo.getName());

        // Reuses the row's own LabelTagAdapter instead of creating one per bind, so each bind just
        // swaps in this category's labels.
        LabelTagAdapter adapter = (LabelTagAdapter) holder.tagLayout.getAdapter();
        adapter.setData(sortVo.getBookLabelVoArr());

        return convertView;
    }

    @Override
    public void onTagClick(int i) {

    }
}
