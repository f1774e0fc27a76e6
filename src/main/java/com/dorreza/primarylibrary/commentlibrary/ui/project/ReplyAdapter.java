/*
 * Binds replies for the project pages through BaseListAdapter. convert writes each reply's author
 * nickname, content and time into the item_reply views.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.app.Activity;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复列表：回复人、内容、时间
 */
class ReplyAdapter extends BaseListAdapter<ReplyVo> {

    ReplyAdapter(Activity activity) {
        // Starts with an empty list, so the adapter can be attached before any data arrives.
        super(activity, new ArrayList<ReplyVo>(), R.layout.item_reply);
    }

    /** 列表按引用保存 */
    void setData(List<ReplyVo> replies) {
        this.items = replies;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, ReplyVo reply) {
        // A reply with no author shows an empty name.
        holder.<TextView>getView(R.id.replyNameTxtId).setText(reply.issAccountVo != null ? reply.issAccountVo.nickname : "");
        holder.<TextView>getView(R.id.replyContentTxtId).setText(reply.content);
        holder.<TextView>getView(R.id.replyTimeTxtId).setText(reply.time);
    }
}
