/*
 * Shows submitted works in a RecyclerView. Each row has the submitter's avatar and nickname, the
 * time, the text, one preview image and a nested list of replies. setData joins the user's records
 * and then the others' into a new list, so the user's own works always come first. Each bind
 * builds a new ReplyAdapter for that row's replies.
 */
package com.valnora.StarPlan.Parent.ui.studylesson.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.LinkUrlGroupVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskSubmitRecordVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.dorreza.primarylibrary.commentlibrary.widget.MeasureListView;
import com.nornerio.StarPlan.Parent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The works submitted to a task: the user's own first, then the others'. Each row shows the
 * submitter, time, text, its first picture or cover, and the replies.
 */
public class TaskSubmitRecordAdapter extends RecyclerView.Adapter<TaskSubmitRecordAdapter.Holder> {
    final Activity activity;
    /**
     * Public, and replaced as a whole by setData; getItemCount still allows null in case the field
     * is set from outside.
     */
    public List<TaskSubmitRecordVo> records = new ArrayList<>();

    public TaskSubmitRecordAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<TaskSubmitRecordVo> myRecords, List<TaskSubmitRecordVo> otherRecords) {
        // A new list each time, so addAll never changes the caller's lists. Either argument may be
        // null and then adds nothing.
        records = new ArrayList<>();
        if (myRecords != null) {
            records.addAll(myRecords);
        }
        if (otherRecords != null) {
            records.addAll(otherRecords);
        }
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_task_submit_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TaskSubmitRecordVo record = records.get(position);
        // With no account, the avatar and name are not set at all.
        if (record.getAccountVo() != null) {
            ImageLoader2.displayImage(holder.headImage, record.getAccountVo().headUrl);
            holder.nameText.setText(record.getAccountVo().nickname);
        }
        holder.timeText.setText(record.getSubmitTime());
        holder.contentText.setText(record.getContent());
        List<LinkUrlGroupVo> links = record.getLinkUrlGroupVoArr();
        // Only the first link is previewed: its cover URL is used, or its own URL when the cover
        // is null.
        if (links != null && links.size() > 0) {
            LinkUrlGroupVo first = links.get(0);
            holder.mediaImage.setVisibility(View.VISIBLE);
            ImageLoader2.displayImage(holder.mediaImage, first.getCoverUrl() != null ? first.getCoverUrl() : first.getUrl());
        } else {
            // Hidden when there are no links, so the row takes no space for a picture.
            holder.mediaImage.setVisibility(View.GONE);
        }
        List<ReplyVo> replies = record.getReplyVoArr();
        // An empty list instead of null keeps ReplyAdapter's items non-null. A new adapter on
        // every bind means a recycled row never shows another record's replies.
        holder.replyList.setAdapter(new ReplyAdapter(replies == null ? new ArrayList<ReplyVo>() : replies));
    }

    @Override
    public int getItemCount() {
        return records == null ? 0 : records.size();
    }

    /** One reply: "name: text". */
    class ReplyAdapter extends BaseListAdapter<ReplyVo> {
        ReplyAdapter(List<ReplyVo> replies) {
            super(activity, replies, R.layout.item_task_submit_reply);
        }

        @Override
        protected void convert(ViewHolder holder, ReplyVo reply) {
            // A reply with no account still shows, with an empty name before the full-width colon.
            String name = reply.issAccountVo == null ? "" : reply.issAccountVo.nickname;
            holder.<TextView>getView(R.id.tv_content).setText(name + "：" + reply.content);
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView headImage;
        final TextView nameText;
        final TextView timeText;
        final TextView contentText;
        final ImageView mediaImage;
        final MeasureListView replyList;

        Holder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.iv_header);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            timeText = (TextView) itemView.findViewById(R.id.tv_detail);
            contentText = (TextView) itemView.findViewById(R.id.tv_content);
            mediaImage = (ImageView) itemView.findViewById(R.id.iv_pic);
            replyList = (MeasureListView) itemView.findViewById(R.id.reply_list);
        }
    }
}
