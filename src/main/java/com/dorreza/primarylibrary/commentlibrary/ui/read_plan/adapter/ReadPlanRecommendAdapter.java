package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ThemeBookListVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Rows of recommended theme book lists: title, grade, remark and number of books.
 */
public class ReadPlanRecommendAdapter extends BaseAdapter {

    private final Context context;
    private final List<ThemeBookListVo> themeBooks = new ArrayList<>();

    public ReadPlanRecommendAdapter(Context context) {
        this.context = context;
    }

    public ThemeBookListVo getThemeBook(int position) {
        return themeBooks.get(position);
    }

    /** A null list clears the rows. */
    public void setData(List<ThemeBookListVo> items) {
        themeBooks.clear();
        if (items != null) {
            themeBooks.addAll(items);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return themeBooks.size();
    }

    @Override
    public Object getItem(int position) {
        return getThemeBook(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_rp_recommend, parent, false);
        }
        ThemeBookListVo vo = themeBooks.get(position);
        ((TextView) convertView.findViewById(R.id.tv_rp_title)).setText(vo.getTitle());
        ((TextView) convertView.findViewById(R.id.tv_rp_grade)).setText(vo.getGradeTypeName());
        ((TextView) convertView.findViewById(R.id.tv_rp_remark)).setText(vo.getRemark());
        ((TextView) convertView.findViewById(R.id.tv_rp_num)).setText(vo.getBookNo() + "本");
        return convertView;
    }
}
