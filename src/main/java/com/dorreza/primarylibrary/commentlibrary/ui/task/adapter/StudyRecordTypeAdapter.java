/*
 * Shows each learning-record type with its name and number of open tasks, and opens the records
 * screen for the tapped type. setData replaces the list and redraws every row. The tap chooses
 * between two screens by comparing the type number with THEME_SUBJECT. Both screens receive the
 * type as an int and the type name as a title.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.LearningRecordTypeVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.LearningRecordTypeEnum;
import com.dorreza.primarylibrary.commentlibrary.ui.task.SubjectRecodersItemActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.task.TaskStudyRecodersItemActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per learning-record type with its count of tasks to do. Tapping opens the records of
 * that type: the lesson themes for 同课研读, the work list of the type for the others.
 */
public class StudyRecordTypeAdapter extends RecyclerView.Adapter<StudyRecordTypeAdapter.Holder> {
    private final Activity activity;
    /**
     * Empty until setData; a null list from setData counts as zero rows.
     */
    private List<LearningRecordTypeVo> types = new ArrayList<>();

    public StudyRecordTypeAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Keeps the caller's list by reference; the rows follow it only after another setData or
     * notify.
     */
    public void setData(List<LearningRecordTypeVo> types) {
        this.types = types;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(activity).inflate(R.layout.item_study_record_type, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        final LearningRecordTypeVo type = types.get(position);
        holder.nameText.setText(type.getLearningRecordTypeName());
        // A boxed Integer, so null has to be ruled out before comparing.
        Integer todo = type.getTodoTask();
        // Null, 0 or negative shows an empty label, not "0"; for example 3 shows 3个待完成.
        holder.todoText.setText(todo != null && todo > 0 ? todo + "个待完成" : "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enum number is the receiver of equals, so a null type goes to the general
                // work list screen.
                Class<?> screen = LearningRecordTypeEnum.THEME_SUBJECT.getNo().equals(type.getLearningRecordType())
                        ? SubjectRecodersItemActivity.class : TaskStudyRecodersItemActivity.class;
                Intent intent = new Intent(activity, screen);
                // Sent as a plain int, so the receiving screen has to read it as int.
                // learningRecordType must be non-null here.
                intent.putExtra("learningRecordType", type.getLearningRecordType().intValue());
                // The type name travels along so the next screen can use it as its title.
                intent.putExtra("record_title", type.getLearningRecordTypeName());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against setData having been given null.
        return types == null ? 0 : types.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView nameText;
        final TextView todoText;

        Holder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_title);
            todoText = (TextView) itemView.findViewById(R.id.tv_detail);
        }
    }
}
