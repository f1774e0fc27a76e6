/*
 * Keeps its own list of battles, replaced as a whole by setBattles, and binds one battle to each
 * row. The avatar goes through ImageLoader2 and the text fields are shown as given. The result
 * status code becomes a display name through ResultStatusEnum's number map. Rows have no click
 * handling.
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
import com.dorreza.primarylibrary.commentlibrary.commentbean.UserBattleVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ResultStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的战绩：每行一场 PK 的对手、学校、时间和结果
 */
public class BarrierRecordAdapter extends RecyclerView.Adapter<BarrierRecordAdapter.Holder> {

    private final Context context;
    /**
     * Never null; setBattles clears it and refills it.
     */
    private final List<UserBattleVo> battles = new ArrayList<>();

    public BarrierRecordAdapter(Context context) {
        this.context = context;
    }

    public void setBattles(List<UserBattleVo> list) {
        battles.clear();
        // A null list empties the adapter.
        if (list != null) battles.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_barrier_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        UserBattleVo vo = battles.get(position);
        ImageLoader2.loadImage(holder.head, vo.getHeadUrl());
        holder.name.setText(vo.getNickname());
        holder.school.setText(vo.getSchoolName());
        // The start time is shown as the string the battle carries; it is not formatted here.
        holder.time.setText(vo.getPkStartTime());
        // A null status, or one missing from the map, sets the result text to empty, so a recycled
        // row does not keep an older result.
        ResultStatusEnum result = vo.getResultStatus() == null ? null : ResultStatusEnum.getNoMap().get(vo.getResultStatus());
        holder.result.setText(result == null ? "" : result.getName());
    }

    @Override
    public int getItemCount() {
        return battles.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView head;
        final TextView name, school, time, result;

        Holder(View v) {
            super(v);
            head = (ImageView) v.findViewById(R.id.recordHeadImgId);
            name = (TextView) v.findViewById(R.id.recordNameTxtId);
            school = (TextView) v.findViewById(R.id.recordSchoolTxtId);
            time = (TextView) v.findViewById(R.id.recordTimeTxtId);
            result = (TextView) v.findViewById(R.id.recordResultTxtId);
        }
    }
}
