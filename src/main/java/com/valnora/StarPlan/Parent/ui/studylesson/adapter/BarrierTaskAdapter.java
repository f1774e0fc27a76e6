/*
 * Builds a barrier task's stage list in a RecyclerView. Position 0 is a title picture, and
 * position n from 1 onward shows stage n−1. setUrls supplies the two mark pictures and setData the
 * title and stages. Binding compares each stage's barrier type with the enum numbers to choose the
 * mark and what a click does. setUrls should come before setData so the marks are known when the
 * rows are first bound.
 */
package com.valnora.StarPlan.Parent.ui.studylesson.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskStageListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.BarrierTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.util.ActivityNav;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.nornerio.StarPlan.Parent.R;

import java.util.ArrayList;
import java.util.List;

/**
 * "闯一闯": the title picture, then one row per stage. A passed stage shows the success mark, a
 * locked one the lock mark; an open or passed stage opens its page, a locked one only says so.
 */
public class BarrierTaskAdapter extends RecyclerView.Adapter<BarrierTaskAdapter.Holder> {
    /**
     * Only position 0 is the title; getItemViewType and onBindViewHolder both rely on this.
     */
    static final int TYPE_TITLE = 0, TYPE_STAGE = 1;

    final Activity activity;
    String titleUrl;
    String successUrl;
    String unlockUrl;
    /**
     * Never null after setData, which replaces a null list with an empty one.
     */
    List<TaskStageListVo> stages = new ArrayList<>();

    public BarrierTaskAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setUrls(String successUrl, String unlockUrl) {
        this.successUrl = successUrl;
        this.unlockUrl = unlockUrl;
    }

    public void setData(String titleUrl, List<TaskStageListVo> stages) {
        this.titleUrl = titleUrl;
        this.stages = stages == null ? new ArrayList<TaskStageListVo>() : stages;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TITLE : TYPE_STAGE;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TITLE ? R.layout.item_barrier_title : R.layout.item_barrier_stage;
        return new Holder(LayoutInflater.from(activity).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        // The title row binds only its picture and returns before any stage lookup.
        if (position == 0) {
            ImageLoader2.displayImage(holder.image, titleUrl);
            return;
        }
        // Offset by one for the title row: position 1 shows stages.get(0).
        final TaskStageListVo stage = stages.get(position - 1);
        holder.nameText.setText(stage.getName());
        ImageLoader2.displayImage(holder.image, stage.getTitlePicture());
        // The UNLOCKED number marks a stage that is still locked, so it is tested as the lock
        // case. Any type other than this and PASSED counts as open: its mark is hidden and a click
        // opens the stage.
        final boolean locked = BarrierTypeEnum.UNLOCKED.getNo().equals(stage.getBarrierType());
        boolean passed = BarrierTypeEnum.PASSED.getNo().equals(stage.getBarrierType());
        holder.markImage.setVisibility(locked || passed ? View.VISIBLE : View.GONE);
        // The mark picture is loaded even when the mark is hidden; an open stage gets the success
        // picture but stays GONE.
        ImageLoader2.displayImage(holder.markImage, locked ? unlockUrl : successUrl);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (locked) {
                    ToastUtil.showToast("还未解锁");
                } else {
                    ActivityNav.openUrl(activity, stage.getJumpH5Url(), true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list is empty only when there is neither a title URL nor any stage. Otherwise the
        // title row is always counted: three stages give four rows, and a title with no stages
        // gives one.
        return titleUrl == null && stages.isEmpty() ? 0 : stages.size() + 1;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView markImage;
        final TextView nameText;

        Holder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.iv_pic);
            markImage = (ImageView) itemView.findViewById(R.id.iv_state);
            nameText = (TextView) itemView.findViewById(R.id.tv_title);
        }
    }
}
