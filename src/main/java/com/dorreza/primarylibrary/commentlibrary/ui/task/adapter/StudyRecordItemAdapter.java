/*
 * Binds a list of WorkListVo to rows that show name, effective time and a status mark, and sends
 * each tap to the screen for that work. setData swaps in a new list and redraws every row.
 * getItemCount and onBindViewHolder both read the same field. Theme works open the commit screen
 * while uncommitted and the done list afterwards, carrying workId. Every other type goes through
 * ActivityNav.openWork.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.WorkStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.WorkTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.ui.task.TaskCommitActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.task.TaskWorkDoneListActivity;
import com.dorreza.primarylibrary.commentlibrary.util.ActivityNav;
import com.dorreza.primarylibrary.commentlibrary.util.WorkMarkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The works of one learning-record type: name, time and state mark. A tap opens them as the
 * student's work list does: an uncommitted theme work to commit, a committed one to its
 * submitted list, any other work to its details.
 */
public class StudyRecordItemAdapter extends RecyclerView.Adapter<StudyRecordItemAdapter.Holder> {
    /**
     * Used both to inflate rows and as the context that starts the next screen.
     */
    private final Activity activity;
    /**
     * Starts empty so counting before setData gives 0.
     */
    private List<WorkListVo> works = new ArrayList<>();

    public StudyRecordItemAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to it need another setData or
     * notify call to show. A null list counts as empty.
     */
    public void setData(List<WorkListVo> works) {
        this.works = works;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.lv_item_task_study_record, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final WorkListVo work = works.get(position);
        holder.titleText.setText(work.getName());
        holder.timeText.setText(work.getEffectiveTime());
        // The row layout has a progress area, but every row here has it hidden.
        holder.itemView.findViewById(R.id.layout_process).setVisibility(View.GONE);
        // The mark is picked from status, level and dispose progress together, so a change in any
        // of the three changes the icon.
        holder.stateImage.setImageResource(WorkMarkUtil.getMarkRes(work.getWorkStatus(), work.getWorkLevel(), work.getDisposeProgress()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enum number is the receiver of equals, so a null workType fails this test
                // and the work opens as details.
                if (WorkTypeEnum.THEME.getNo().equals(work.workType)) {
                    boolean uncommitted = WorkStatusEnum.UNCOMMITTED.getNo().equals(work.getWorkStatus());
                    // Status alone picks the target screen; level and progress play no part in the
                    // route.
                    Intent intent = new Intent(activity, uncommitted ? TaskCommitActivity.class : TaskWorkDoneListActivity.class);
                    if (!uncommitted) {
                        // Only committed works carry their status under COMMIT; the commit screen
                        // gets workId only.
                        intent.putExtra("COMMIT", work.getWorkStatus());
                    }
                    intent.putExtra("workId", work.getId());
                    activity.startActivity(intent);
                } else {
                    // Non-theme works skip the status check entirely and always open the details
                    // screen.
                    ActivityNav.openWork(activity, work.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against setData having been given null.
        return works == null ? 0 : works.size();
    }

    /**
     * Caches the three views once per inflated row so binding does no lookups for them.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView titleText;
        final TextView timeText;
        final ImageView stateImage;

        Holder(View itemView) {
            super(itemView);
            titleText = (TextView) itemView.findViewById(R.id.tv_task_title);
            timeText = (TextView) itemView.findViewById(R.id.tv_task_time);
            stateImage = (ImageView) itemView.findViewById(R.id.iv_task_state);
        }
    }
}
