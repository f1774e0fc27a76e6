/*
 * Backs the category list, where each row shows an icon and title above a GridView of labels laid
 * out by the category's show type. Each row owns one SubjectGridAdapter, created when the row is
 * inflated. Every bind sets that adapter's sowType and emptyCount before calling setData, so the
 * redraw sees both values. Clicks on any grid cell come back to onItemClick here, which opens
 * SearchBookActivity for the clicked label and ignores placeholder cells.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.ColorRes;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelSortVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.LabelSowTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.ui.book.SearchBookActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Desc 分类列表Adapter
 */

public class SortListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    private List<BookLabelSortVo> sorts = new ArrayList<>();

    private Activity activity;

    public SortListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null list keeps the current data, but the list still redraws.
     */
    public void setData(List<BookLabelSortVo> sorts) {
        if (sorts != null) {
            this.sorts = sorts;
        }

        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return sorts.size();
    }

    @Override
    public Object getItem(int position) {
        return sorts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortItemHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_sort, parent, false);

            holder = new SortItemHolder();
            holder.titleView = (TextView) convertView.findViewById(ResourceIds.tv_title);
            holder.gridView = (GridView) convertView.findViewById(ResourceIds.gv_sort);
            holder.iconView = (ImageView) convertView.findViewById(ResourceIds.sort_icon);

            SubjectGridAdapter gridAdapter = new SubjectGridAdapter(activity);
            holder.gridView.setAdapter(gridAdapter);
            // This adapter is the item click listener of every row's grid, so onItemClick must
            // find the label through the clicked grid's own adapter.
            holder.gridView.setOnItemClickListener(this);

            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }

        holder = (SortItemHolder) convertView.getTag();
        BookLabelSortVo sortVo = sorts.get(position);
        List<BookLabelVo> bookLabelVoArr = sortVo.getBookLabelVoArr();

        ImageLoader.loadImage(holder.iconView,sortVo.iconUrl);

        //显示文字
        int cols = 0;
        // WORDS and PICTURES both use three columns and differ only in background; FIGURE_BELOW
        // uses four. Any other show type leaves cols at 0, so no placeholder cells are added.
        if (sortVo.getLabelSowType() == LabelSowTypeEnum.WORDS.getNo()) {
            holder.gridView.setNumColumns(3);
            holder.gridView.setBackgroundResource(ColorRes.gray_6);
            cols = 3;
        }

        //显示  图片
        if (sortVo.getLabelSowType() == LabelSowTypeEnum.PICTURES.getNo()) {
            holder.gridView.setNumColumns(3);
            cols = 3;
            holder.gridView.setBackgroundResource(ColorRes.white);
        }

        //图片在上面
        if (sortVo.getLabelSowType() == LabelSowTypeEnum.FIGURE_BELOW.getNo()) {
            cols = 4;
            holder.gridView.setNumColumns(4);
            holder.gridView.setBackgroundResource(ColorRes.white);
        }

        // Takes the remainder of the last row, then converts it into the cells needed to complete
        // that row. With 7 labels and 3 columns the remainder is 1, so 2 placeholders are added;
        // with 6 labels the remainder is 0 and none are added. When cols is 0 the result is 0 and
        // the modulo is never evaluated.
        int emptyCount = cols == 0 ? 0 : bookLabelVoArr.size() % cols;

        // sowType and emptyCount must be set before setData, because setData triggers the redraw
        // that reads them.
        holder.titleView.setText(sortVo.getName());
        ((SubjectGridAdapter) holder.gridView.getAdapter()).sowType = sortVo.getLabelSowType();
        ((SubjectGridAdapter) holder.gridView.getAdapter()).emptyCount = emptyCount == 0 ? 0 : cols - emptyCount;
        ((SubjectGridAdapter) holder.gridView.getAdapter()).setData(bookLabelVoArr);

        return convertView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SubjectGridAdapter adapter = (SubjectGridAdapter)parent.getAdapter();
        // getLabel returns null for placeholder positions past the label list, so clicks on filler
        // cells open nothing.
        BookLabelVo labelVo= adapter.getLabel(position);

        if (labelVo != null) {
            Intent intent = new Intent(activity, SearchBookActivity.class);
            // Hands the label's id and name to SearchBookActivity under these extra keys.
            intent.putExtra("extra_sort_id", labelVo.getId());
            intent.putExtra("extra_sort_name", labelVo.getName());
            activity.startActivity(intent);
        }
    }
}
