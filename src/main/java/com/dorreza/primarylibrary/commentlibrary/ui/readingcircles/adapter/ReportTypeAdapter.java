/*
 * Draws report reasons (ReportTypeItem) as item_rc_report_type rows through BaseListAdapter. Each
 * row is a CheckedTextView showing the item's name, checked when the item's selected flag is true,
 * so which row is checked is decided by the items passed to setData.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

import android.content.Context;
import android.widget.CheckedTextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Report reasons, each row checked when it is the chosen one.
 */
public class ReportTypeAdapter extends BaseListAdapter<ReportTypeItem> {

    public ReportTypeAdapter(Context context) {
        super(context, new ArrayList<ReportTypeItem>(), R.layout.item_rc_report_type);
    }

    public void setData(List<ReportTypeItem> data) {
        // A null list becomes an empty one.
        setItems(data != null ? data : new ArrayList<ReportTypeItem>());
    }

    @Override
    protected void convert(ViewHolder holder, ReportTypeItem item) {
        CheckedTextView text = holder.getView(R.id.reportTypeTxtId);
        text.setText(item.name);
        // The check state is set on every bind, so a reused row never keeps the mark from a
        // previous item.
        text.setChecked(item.selected);
    }
}
