/*
 * Lists a lesson's task records, each with an icon, name, completion text and go button, and sends
 * a tap to one of three lesson screens according to the task type. The row and its button share
 * one listener, so either opens the same screen. The button text and background come from each
 * record, with 去完成 shown when the record's text is empty.
 */
package com.valnora.StarPlan.Parent.ui.studylesson.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TaskRecordVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.TaskTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader2;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.BaseListAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.adapter.ViewHolder;
import com.nornerio.StarPlan.Parent.R;
import com.valnora.StarPlan.Parent.ui.studylesson.LessonBarrierActivity;
import com.valnora.StarPlan.Parent.ui.studylesson.LessonCustomTaskActivity;
import com.valnora.StarPlan.Parent.ui.studylesson.LessonReadActivity;

import java.util.List;

/**
 * The lesson's tasks. A tap opens the task by its type: a reading task, a barrier ("闯一闯") or a
 * normal task, each with the task record id and the task's text colour.
 */
public class TaskListAdapter extends BaseListAdapter<TaskRecordVo> {
    final Activity activity;
    String fontColor;

    public TaskListAdapter(Activity activity) {
        super(activity, null, R.layout.item_lesson_task);
        this.activity = activity;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public void setData(List<TaskRecordVo> tasks) {
        setItems(tasks);
    }

    @Override
    protected void convert(ViewHolder holder, final TaskRecordVo task) {
        ImageLoader2.displayImage(holder.<ImageView>getView(R.id.iv_icon), task.getTackIconUrl());
        TextView nameText = holder.getView(R.id.tv_title);
        nameText.setText(task.getName());
        holder.<TextView>getView(R.id.tv_detail).setText(task.getCompletionInfo());
        // fontColor is parsed with Color.parseColor on each bind, e.g. "#336699"; an empty or null
        // value leaves the layout colour.
        if (!TextUtils.isEmpty(fontColor)) {
            nameText.setTextColor(Color.parseColor(fontColor));
        }
        Button goButton = holder.getView(R.id.btn_go);
        goButton.setText(TextUtils.isEmpty(task.getButtonText()) ? "去完成" : task.getButtonText());
        if (!TextUtils.isEmpty(task.getButtonColor())) {
            goButton.setBackgroundColor(Color.parseColor(task.getButtonColor()));
        }
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Class<?> screen;
                // The enum's number is compared with the record's type, so a null or unknown type
                // matches neither check and opens LessonCustomTaskActivity.
                if (TaskTypeEnum.RECOMMEND_BOOK.getNo().equals(task.getTaskType())) {
                    screen = LessonReadActivity.class;
                } else if (TaskTypeEnum.STAGE.getNo().equals(task.getTaskType())) {
                    screen = LessonBarrierActivity.class;
                } else {
                    screen = LessonCustomTaskActivity.class;
                }
                Intent intent = new Intent(activity, screen);
                // Every target screen gets the same two extras, the record id under ID_LONG and
                // the text colour under DATA, so all three screens read these keys.
                intent.putExtra("ID_LONG", task.getTaskRecordId());
                intent.putExtra("DATA", task.getTextColor());
                activity.startActivity(intent);
            }
        };
        goButton.setOnClickListener(open);
        holder.getRootView().setOnClickListener(open);
    }
}
