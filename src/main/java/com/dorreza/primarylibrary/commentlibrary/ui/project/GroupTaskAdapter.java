/*
 * Shows the group tasks of an activity in a ListView and opens ProjectActiveDetailActivity for a
 * tapped task. Each row's status label comes from TaskStatusEnum's number map. The same resolved
 * status number is sent in the intent, so the detail page receives the value the row used.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.project;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GroupTaskVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.TaskStatusEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动下的分组任务：名称、状态、时间、提交和评论数；点一行打开任务的提交列表
 */
class GroupTaskAdapter extends BaseAdapter {

    private final Activity activity;
    private List<GroupTaskVo> tasks = new ArrayList<>();

    GroupTaskAdapter(Activity activity) {
        this.activity = activity;
    }

    void setData(List<GroupTaskVo> tasks) {
        // A null list becomes an empty one, so getCount and getView need no null checks. A
        // non-null list is kept by reference.
        this.tasks = tasks != null ? tasks : new ArrayList<GroupTaskVo>();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tasks.size();
    }

    @Override
    public Object getItem(int position) {
        return tasks.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.lv_item_group_task, parent, false);
        }
        final GroupTaskVo task = tasks.get(position);
        // A missing status is treated as not started. For example, null gives NOT_STARTED's number
        // both for the label and for the TASK_STATUS extra.
        final int status = task.getTaskStatus() == null ? TaskStatusEnum.NOT_STARTED.getNo() : task.getTaskStatus();
        // A number that is not in the map gives null, which shows as an empty status label.
        TaskStatusEnum statusEnum = TaskStatusEnum.getNoMap().get(status);
        ((TextView) convertView.findViewById(R.id.groupTaskNameTxtId)).setText(task.getName());
        ((TextView) convertView.findViewById(R.id.groupTaskStatusTxtId)).setText(statusEnum != null ? statusEnum.getName() : "");
        ((TextView) convertView.findViewById(R.id.groupTaskTimeTxtId)).setText(task.getEffectiveTime() + " ~ " + task.getInvalidTime());
        ((TextView) convertView.findViewById(R.id.groupTaskInfoTxtId)).setText(
                (task.getSubmitNo() == null ? 0 : task.getSubmitNo()) + "人提交   " + (task.getCommentNo() == null ? 0 : task.getCommentNo()) + "条评论");
        // The click listener is set again on every bind, so a recycled row opens the task it now
        // shows. In the info line above, null counts fall back to 0; for example, submitNo 5 and
        // commentNo null read "5人提交   0条评论".
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, ProjectActiveDetailActivity.class);
                intent.putExtra("ID_LONG", task.getId());
                intent.putExtra("TITLE_NAME", task.getName());
                intent.putExtra("TASK_STATUS", status);
                activity.startActivity(intent);
            }
        });
        return convertView;
    }
}
