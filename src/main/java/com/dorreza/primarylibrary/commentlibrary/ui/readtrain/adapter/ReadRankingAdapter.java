/*
 * Shows a reading leaderboard in a RecyclerView, one row per ReadRankingVo with its place, head
 * image, name and totals. setData copies the rows into the adapter's own list together with the
 * ranking type. onBindViewHolder uses that type to decide whether the student's class name is
 * added after the name.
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
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadRankingVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.RankingTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

/**
 * 排行榜：名次、头像、姓名（非班级榜带上班级）、累计分钟和坚持天数
 */
public class ReadRankingAdapter extends RecyclerView.Adapter<ReadRankingAdapter.Holder> {

    private final Context context;
    private final List<ReadRankingVo> rankings = new ArrayList<>();
    /**
     * Compared against RankingTypeEnum.CLASS_TYPE on every bind. Only a class ranking drops the
     * class name from rows.
     */
    private Integer rankingType;

    public ReadRankingAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ReadRankingVo> data, Integer rankingType) {
        // A null list becomes empty. The copy is taken before clearing so that passing this
        // adapter's own list does not wipe the data before it is re-added.
        List<ReadRankingVo> copy = data == null ? new ArrayList<ReadRankingVo>() : new ArrayList<>(data);
        this.rankingType = rankingType;
        rankings.clear();
        rankings.addAll(copy);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_read_ranking, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ReadRankingVo vo = rankings.get(position);
        // The empty-string prefix makes the argument a String. A plain number would be taken by
        // setText as a resource id.
        holder.order.setText("" + vo.getOrdering());
        ImageLoader2.loadImage(holder.head, vo.getHeadUrl());
        // equals is called on the enum's number rather than on rankingType, so a null rankingType
        // gives false and the class name is shown when present.
        boolean classRank = RankingTypeEnum.CLASS_TYPE.getNo().equals(rankingType);
        // In a class ranking only the student name appears. In any other ranking a class name is
        // appended after a space, for example "Name 三年级2班", unless the class name is null.
        holder.name.setText(classRank || vo.getClassesName() == null ? vo.getStudentName() : vo.getStudentName() + " " + vo.getClassesName());
        // A null total duration prints as 0; for example, null minutes and 5 days show "0分钟 / 5天".
        // Insist days are printed as returned.
        holder.value.setText((vo.getTotalDuration() == null ? 0 : vo.getTotalDuration()) + "分钟 / " + vo.getInsistDays() + "天");
    }

    @Override
    public int getItemCount() {
        return rankings.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView order, name, value;
        final ImageView head;

        Holder(View v) {
            super(v);
            order = (TextView) v.findViewById(R.id.rankOrderTxtId);
            head = (ImageView) v.findViewById(R.id.rankHeadImgId);
            name = (TextView) v.findViewById(R.id.rankNameTxtId);
            value = (TextView) v.findViewById(R.id.rankValueTxtId);
        }
    }
}
