/*
 * Lists reading history in a RecyclerView, one item_read_history row per ReadingHistoryVo with
 * cover, name, reading info and current page. setData copies in a new list and redraws, and
 * onBindViewHolder fills the four views found once per holder.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingHistoryVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读历史：每行一本读过的书，封面、书名、阅读信息和读到的页
 */
public class ReadHistoryAdapter extends RecyclerView.Adapter<ReadHistoryAdapter.Holder> {

    private final Context context;
    /**
     * Owned by the adapter; only setData changes it.
     */
    private final List<ReadingHistoryVo> histories = new ArrayList<>();

    public ReadHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ReadingHistoryVo> data) {
        // The caller's list is copied, so later changes to it do not reach the adapter; null gives
        // an empty list.
        List<ReadingHistoryVo> copy = data == null ? new ArrayList<ReadingHistoryVo>() : new ArrayList<>(data);
        histories.clear();
        histories.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_read_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ReadingHistoryVo vo = histories.get(position);
        // The cover is loaded from the record's URL through ImageLoader2 each time the row is
        // bound.
        ImageLoader2.loadImage(holder.cover, vo.getCoverUrl());
        holder.name.setText(vo.getName());
        holder.info.setText(vo.getReadInfo());
        holder.page.setText(vo.getCurrentPageInfo());
    }

    @Override
    public int getItemCount() {
        return histories.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name, info, page;

        Holder(View v) {
            super(v);
            // The views are looked up once per holder and reused when the holder is recycled.
            cover = (ImageView) v.findViewById(R.id.historyCoverImgId);
            name = (TextView) v.findViewById(R.id.historyNameTxtId);
            info = (TextView) v.findViewById(R.id.historyInfoTxtId);
            page = (TextView) v.findViewById(R.id.historyPageTxtId);
        }
    }
}
