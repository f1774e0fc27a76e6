/*
 * Shows recommended theme book lists through BaseListAdapter. The base class's items list holds
 * the rows, setData refills that list in place, and convert writes four text fields per row.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ThemeBookListVo;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of recommended theme book lists: title, grade, remark and number of books.
 */
public class ReadPlanRecommendAdapter extends BaseListAdapter<ThemeBookListVo> {

    public ReadPlanRecommendAdapter(Context context) {
        super(context, new ArrayList<ThemeBookListVo>(), R.layout.lv_item_rp_recommend);
    }

    public ThemeBookListVo getThemeBook(int position) {
        // Reads the same items list that convert binds, so position matches the tapped row.
        return items.get(position);
    }

    /** A null list clears the rows. */
    public void setData(List<ThemeBookListVo> data) {
        // Clears and refills in place rather than swapping in the caller's list, so the adapter
        // keeps its own list object.
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, ThemeBookListVo vo) {
        holder.<TextView>getView(R.id.tv_rp_title).setText(vo.getTitle());
        holder.<TextView>getView(R.id.tv_rp_grade).setText(vo.getGradeTypeName());
        holder.<TextView>getView(R.id.tv_rp_remark).setText(vo.getRemark());
        // For example, a book count of 12 shows "12本".
        holder.<TextView>getView(R.id.tv_rp_num).setText(vo.getBookNo() + "本");
    }
}
