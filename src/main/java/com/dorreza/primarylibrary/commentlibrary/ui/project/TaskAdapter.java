/*
 * Feeds a ListView of submissions for one group task, with an optional leading submit row.
 * taskStatus decides through canSubmit whether that row exists. While the task is processing,
 * getCount, getItem, getItemViewType and getView all shift positions by one. setTaskStatus does
 * not refresh the list, so a status change shows only after the next refresh, such as setData.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.ContentTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.TaskStatusEnum;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 分组任务的提交列表。任务进行中时第一行是“提交作品”（打开 ProjectSubmitActivity）；
 * 每条提交显示提交人、班级、时间、内容和评论数，点评论数打开它的回复列表。
 */
class TaskAdapter extends BaseAdapter {

    private final Activity activity;
    private List<TaskVo> tasks = new ArrayList<>();
    /**
     * Holds a TaskStatusEnum number; only PROCESSING adds the submit row.
     */
    private int taskStatus;
    private Long activityId;

    TaskAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Does not notify the list, so the row count changes only on the next refresh.
     */
    void setTaskStatus(int taskStatus) {
        this.taskStatus = taskStatus;
    }

    /** 提交作品用的任务 id */
    void setActivityId(Long activityId) {
        this.activityId = activityId;
    }

    void setData(List<TaskVo> tasks) {
        this.tasks = tasks != null ? tasks : new ArrayList<TaskVo>();
        notifyDataSetChanged();
    }

    private boolean canSubmit() {
        return taskStatus == TaskStatusEnum.PROCESSING.getNo();
    }

    @Override
    public int getCount() {
        // For example, 4 submissions give 5 rows while the task is processing and 4 rows
        // otherwise.
        return tasks.size() + (canSubmit() ? 1 : 0);
    }

    @Override
    public Object getItem(int position) {
        // The submit row has no data item and returns null. While submitting is open, every other
        // row maps to tasks at position minus one.
        return canSubmit() ? (position == 0 ? null : tasks.get(position - 1)) : tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Two view types stop the list from handing a submission row's view to the submit row, and
        // the other way round.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return canSubmit() && position == 0 ? 0 : 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_task_submit, parent, false);
            }
            // The listener reads activityId when tapped, so a value set after binding is still
            // used.
            convertView.findViewById(R.id.taskSubmitBtnId).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ProjectSubmitActivity.class);
                    intent.putExtra("ID_LONG", activityId);
                    activity.startActivity(intent);
                }
            });
            return convertView;
        }
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_project_task, parent, false);
        }
        // getItem already applies the offset. The submit row took the branch above, so this cast
        // never receives its null.
        final TaskVo task = (TaskVo) getItem(position);
        // The head image and nickname are filled in only when the submitter is known.
        if (task.getAccountVo() != null) {
            ImageLoader.loadImage((ImageView) convertView.findViewById(R.id.taskHeadImgId), task.getAccountVo().headUrl);
            ((TextView) convertView.findViewById(R.id.taskNameTxtId)).setText(task.getAccountVo().nickname);
        }
        ((TextView) convertView.findViewById(R.id.taskClassTxtId)).setText(task.getClassesName());
        ((TextView) convertView.findViewById(R.id.taskTimeTxtId)).setText(task.getSubmitTime());
        ((TextView) convertView.findViewById(R.id.taskContentTxtId)).setText(task.getContent());
        int commentNo = task.getCommentNo() == null ? 0 : task.getCommentNo();
        TextView commentText = (TextView) convertView.findViewById(R.id.taskCommentTxtId);
        // Zero comments shows the word 评论 instead of 0; for example, 3 comments show "3".
        commentText.setText(commentNo == 0 ? "评论" : commentNo + "");
        commentText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ReplyListActivity.class);
                // The submission id goes as a string under commentId, along with THEME_SUBJECT as
                // the content type and the submitter's account as extras for ReplyListActivity.
                intent.putExtra("commentId", task.getId() + "");
                intent.putExtra("type", ContentTypeEnum.THEME_SUBJECT.getNo());
                intent.putExtra("accountVo", task.getAccountVo());
                activity.startActivity(intent);
            }
        });
        return convertView;
    }
}
