/*
 * List adapter for the messages of one sort, built on BaseListAdapter with the lv_item_msg row
 * layout. setData replaces the items, and convert fills each row's title, time and content. The
 * caller sets the sort through the public msgSortVo field before rows are bound.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.MsgSortVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.MsgVo;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/** The messages of one sort: title, time and content; a message with no title takes the sort's name. */
public class MsgListAdapter extends BaseListAdapter<MsgVo> {
    public MsgSortVo msgSortVo;

    public MsgListAdapter(Context context) {
        super(context, new ArrayList<MsgVo>(), R.layout.lv_item_msg);
    }

    public void setData(List<MsgVo> data) {
        setItems(data);
    }

    @Override
    protected void convert(ViewHolder holder, MsgVo item) {
        String title = item.getName();
        // An empty or null title falls back to the sort name, but only when msgSortVo is set;
        // otherwise the row shows the empty title.
        if (TextUtils.isEmpty(title) && msgSortVo != null) title = msgSortVo.getName();
        ((TextView) holder.getView(R.id.tv_name)).setText(title);
        ((TextView) holder.getView(R.id.tv_time)).setText(item.getTime());
        ((TextView) holder.getView(R.id.tv_msg)).setText(item.getContent());
    }
}
