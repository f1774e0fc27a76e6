package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.dorreza.primarylibrary.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Report reasons, each row checked when it is the chosen one.
 */
public class ReportTypeAdapter extends BaseAdapter {

    private final Context context;
    private List<ReportTypeItem> items = new ArrayList<>();

    public ReportTypeAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ReportTypeItem> data) {
        items = data != null ? data : new ArrayList<ReportTypeItem>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_rc_report_type, parent, false);
        }
        CheckedTextView text = (CheckedTextView) convertView.findViewById(R.id.reportTypeTxtId);
        ReportTypeItem item = items.get(position);
        text.setText(item.name);
        text.setChecked(item.selected);
        return convertView;
    }
}
