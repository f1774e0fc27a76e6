/*
 * Keeps its own list of barrier rows, rebuilt on each setData call, and binds each barrier to one
 * row view. The adapter itself is set as the click listener on every row when the view is created,
 * and the row's tag is refreshed on each bind. The outer listener therefore reads the barrier from
 * the clicked view's tag, not from a position.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readbarrier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingBarrierListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.BarrierTypeEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 阅读闯关的关卡列表：每行关卡名和状态（解锁、未解锁、已通关），行的 tag 是关卡
 */
public class BarrierListAdapter extends RecyclerView.Adapter<BarrierListAdapter.Holder> implements View.OnClickListener {

    public interface OnBarrierClickListener {
        /**
         * The view passed in is the row; its tag holds the ReadingBarrierListVo bound to it.
         */
        void onBarrierClick(View view);
    }

    private final Context context;
    /**
     * Never null; setData clears it and copies into it, so later changes to the caller's list do
     * not reach the adapter until setData is called again.
     */
    private final List<ReadingBarrierListVo> barriers = new ArrayList<>();
    private OnBarrierClickListener listener;

    public BarrierListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ReadingBarrierListVo> data) {
        barriers.clear();
        // A null list empties the adapter.
        if (data != null) barriers.addAll(data);
        notifyDataSetChanged();
    }

    public void setOnBarrierClickListener(OnBarrierClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_read_barrier, parent, false);
        // Set once per created view. Because views are recycled, the barrier must be read from the
        // tag set in onBindViewHolder, not captured here.
        v.setOnClickListener(this);
        return new Holder(v);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ReadingBarrierListVo vo = barriers.get(position);
        holder.name.setText(vo.getName());
        // The barrier type code is looked up in BarrierTypeEnum's number map; a null code, or a
        // code with no entry, leaves the state text empty.
        BarrierTypeEnum type = vo.getBarrierType() == null ? null : BarrierTypeEnum.getNoMap().get(vo.getBarrierType());
        holder.state.setText(type == null ? "" : type.getName());
        // Reset on every bind, so a recycled row carries the barrier it now shows.
        holder.itemView.setTag(vo);
    }

    @Override
    public int getItemCount() {
        return barriers.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks that come before a listener is set are dropped.
        if (listener != null) listener.onBarrierClick(v);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView state;

        Holder(View v) {
            super(v);
            name = (TextView) v.findViewById(R.id.barrierNameTxtId);
            state = (TextView) v.findViewById(R.id.barrierStateTxtId);
        }
    }
}
