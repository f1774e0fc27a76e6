/*
 * Feeds a ListView with students, one row each through StudentHolder, and tracks which student is
 * the default. markDefault rewrites the default flag on every student in the list and then
 * redraws. Each row shows that flag in a read-only checkbox. Row views are recycled, with the
 * holder stored in each view's tag.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.DefaultMarkEnum;

import java.util.ArrayList;
import java.util.List;

public class StudentAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<StudentVo> students = new ArrayList<>();

    public StudentAdapter(Context context) {
        this.context = context;
    }

    public StudentVo getStudent(int position) {
        return students.get(position);
    }

    /**
     * Returns the adapter's own list, so changes made through it show up at the next redraw.
     */
    public List<StudentVo> getStudents() {
        return students;
    }

    /**
     * Clears every student's default mark, then sets it on each student whose id equals the given
     * one. For ids A, B, C and student B, only B ends up marked; a missing id leaves none marked,
     * and duplicate ids are all marked. Each listed student needs a non-null id, since equals is
     * called on it.
     */
    public void markDefault(StudentVo student) {
        List<StudentVo> data = students;
        int i = 0;
        for (i = 0; i < data.size(); i++) {
            data.get(i).defaultMark = DefaultMarkEnum.NOT_DEFULT.getNo();
        }
        for (i = 0; i < data.size(); i++) {
            StudentVo cStudent = data.get(i);
            if (cStudent.getId().equals(student.getId())) {
                cStudent.defaultMark = DefaultMarkEnum.DEFULT.getNo();
            }
        }
        // Redraws the rows so their checkboxes pick up the new marks.
        notifyDataSetChanged();
    }

    public void setStudents(List<StudentVo> items) {
        // A null list keeps the current students; otherwise the items are copied in.
        if (items != null) {
            students.clear();
            students.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return students.size();
    }

    @Override
    public Object getItem(int position) {
        return getStudent(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A holder is made only when a view is inflated; recycled views reuse the holder in their
        // tag and are rebound.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lv_item_baby_choose, parent, false);
            StudentHolder holder = new StudentHolder(this, convertView);
            com.zhy.autolayout.utils.AutoUtils.autoSize(convertView);
            convertView.setTag(holder);
        }

        StudentHolder holder = (StudentHolder) convertView.getTag();
        StudentVo student = students.get(position);
        holder.bind(student);
        return convertView;
    }


    @Override
    public void onClick(View v) {

    }
}
