/*
 * Shows an optional own entry followed by the member list, and offset() turns an adapter position
 * into a member index. Each bind decides whether its row is the own entry. That row gets no tag,
 * no click listener and a hidden go button. Every other row carries its MemberListVo as the tag
 * and routes clicks through this adapter to the outer listener.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readbarrier.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.MemberListVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * PK 对手列表：第一行是自己（不可点），其后每行一个可挑战的同学，行的 tag 是该同学
 */
public class BarrierPKAdapter extends RecyclerView.Adapter<BarrierPKAdapter.Holder> implements View.OnClickListener {

    public interface OnPkItemClickListener {
        void onItemClick(View view);
    }

    private final Context context;
    /**
     * May be null; then no own row is shown and positions map straight to members.
     */
    private MemberListVo current;
    private final List<MemberListVo> members = new ArrayList<>();
    private OnPkItemClickListener listener;

    public BarrierPKAdapter(Context context) {
        this.context = context;
    }

    /**
     * Both parts are replaced together; a null list leaves only the own row, if there is one.
     */
    public void setMembers(MemberListVo current, List<MemberListVo> list) {
        this.current = current;
        members.clear();
        if (list != null) members.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnPkItemClickListener(OnPkItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * With an own entry and 3 members, getItemCount is 4; position 0 is the own row, and position
     * 2 maps to members.get(2 - 1), that is index 1.
     */
    private int offset() {
        return current == null ? 0 : 1;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_barrier_pk, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        boolean self = position < offset();
        MemberListVo vo = self ? current : members.get(position - offset());
        ImageLoader2.loadImage(holder.head, vo.getHeadUrl());
        holder.name.setText(vo.getNickname());
        holder.school.setText(vo.getSchoolName());
        // Reads, for example, 胜3/5 for 3 wins out of 5 battles.
        holder.battle.setText("胜" + vo.getBattleSuccessNo() + "/" + vo.getTotalBattleNo());
        holder.go.setVisibility(self ? View.GONE : View.VISIBLE);
        // The tag and the listener are set on every bind, in both branches, because a recycled
        // view may have been the own row or a member row before.
        holder.itemView.setTag(self ? null : vo);
        holder.itemView.setOnClickListener(self ? null : this);
    }

    @Override
    public int getItemCount() {
        return offset() + members.size();
    }

    @Override
    public void onClick(View v) {
        // The view is the row; its tag is the chosen member.
        if (listener != null) listener.onItemClick(v);
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name, school, battle, go;

        Holder(View v) {
            super(v);
            head = (ImageView) v.findViewById(R.id.pkHeadImgId);
            name = (TextView) v.findViewById(R.id.pkNameTxtId);
            school = (TextView) v.findViewById(R.id.pkSchoolTxtId);
            battle = (TextView) v.findViewById(R.id.pkBattleTxtId);
            go = (TextView) v.findViewById(R.id.pkGoTxtId);
        }
    }
}
