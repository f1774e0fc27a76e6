package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 回复列表：回复人、内容、时间
 */
class ReplyAdapter extends BaseAdapter {

    private final Activity activity;
    private List<ReplyVo> replies = new ArrayList<>();

    ReplyAdapter(Activity activity) {
        this.activity = activity;
    }

    /** 列表按引用保存 */
    void setData(List<ReplyVo> replies) {
        this.replies = replies;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return replies.size();
    }

    @Override
    public Object getItem(int position) {
        return replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_reply, parent, false);
        }
        ReplyVo reply = replies.get(position);
        ((TextView) convertView.findViewById(R.id.replyNameTxtId)).setText(reply.issAccountVo != null ? reply.issAccountVo.nickname : "");
        ((TextView) convertView.findViewById(R.id.replyContentTxtId)).setText(reply.content);
        ((TextView) convertView.findViewById(R.id.replyTimeTxtId)).setText(reply.time);
        return convertView;
    }
}
