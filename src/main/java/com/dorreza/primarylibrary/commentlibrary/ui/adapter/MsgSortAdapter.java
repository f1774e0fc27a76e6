/*
 * List adapter for the message sorts, built on BaseListAdapter with the lv_item_msg_sort row
 * layout. setData passes the list to setItems, and convert writes each sort's name into tv_name.
 * The list is empty until setData is called.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.MsgSortVo;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The message box: one row per message sort, by its name. */
public class MsgSortAdapter extends BaseListAdapter<MsgSortVo> {

    public MsgSortAdapter(Context context) {
        super(context, new ArrayList<MsgSortVo>(), R.layout.lv_item_msg_sort);
    }

    public void setData(List<MsgSortVo> data) {
        setItems(data);
    }

    @Override
    protected void convert(ViewHolder holder, MsgSortVo item) {
        ((TextView) holder.getView(R.id.tv_name)).setText(item.getName());
    }
}
