/*
 * Shows topics (PostsCommonVo) in a RecyclerView, one item_rc_topic row per topic with its name
 * and its picture loaded from the file URL. setData replaces the whole list and redraws; tapping a
 * row passes its position and topic to the OnItemClickListener set through setOnItemClickListener.
 * With no listener a tap does nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.PostsCommonVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * Topics (picture and name) in a list; a tap hands the topic to the OnItemClickListener.
 */
public class TopicAdapter extends RecyclerView.Adapter<TopicAdapter.TopicHolder> {

    /**
     * The data argument is the PostsCommonVo bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, Object data);
    }

    private List<PostsCommonVo> topics = new ArrayList<>();
    private OnItemClickListener listener;

    public void setData(List<PostsCommonVo> data) {
        // The caller's list is held by reference, not copied; a null list becomes an empty one.
        topics = data != null ? data : new ArrayList<PostsCommonVo>();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public TopicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rc_topic, parent, false);
        return new TopicHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicHolder holder, final int position) {
        // The topic is captured at bind time, so the click reports the object this row was drawn
        // from.
        final PostsCommonVo topic = topics.get(position);
        holder.name.setText(topic.getName());
        ImageLoader2.loadImage(holder.image, topic.getFileUrl());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so one set after binding still gets taps.
                if (listener != null) listener.onItemClick(position, topic);
            }
        });
    }

    @Override
    public int getItemCount() {
        return topics.size();
    }

    static class TopicHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        TopicHolder(View view) {
            super(view);
            // Both views are looked up once per holder and reused when the holder is recycled.
            image = (ImageView) view.findViewById(R.id.topicImgId);
            name = (TextView) view.findViewById(R.id.topicNameTxtId);
        }
    }
}
