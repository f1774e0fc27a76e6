/*
 * Shows each StudentVo from the given list as a row with a circular head image and a name. The
 * isChooose flag becomes the selected state of both the row and the name, and a tap reports the
 * row's position to the ItemClickListener. The list is kept as the same object the caller passed
 * in, so the caller's changes appear after a notify call.
 */
package com.valnora.StarPlan.Parent.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;
import com.nornerio.StarPlan.Parent.R;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The profile tab's row of children: head and name, the chosen one (isChooose) marked; a tap goes
 * to the listener with the row's position.
 */
public class StudentAdapter extends RecyclerView.Adapter<StudentAdapter.Holder> {
    private final List<StudentVo> students;
    private final ItemClickListener listener;

    public StudentAdapter(List<StudentVo> students, ItemClickListener listener) {
        this.students = students;
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_userinfo_student, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, final int position) {
        StudentVo student = students.get(position);
        ImageLoader.loadImage(holder.head, student.getHeadUrl());
        holder.name.setText(student.getName());
        // Selected state is set on the row and on the name separately, and on every bind, so a
        // recycled row never keeps the previous student's mark.
        holder.itemView.setSelected(student.isChooose);
        holder.name.setSelected(student.isChooose);
        // A new listener is set on each bind, holding the position from this bind; it stays
        // correct as long as each list change is followed by a notify that rebinds the rows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so the adapter must be given one.
                listener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return students.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final CircleImageView head;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            head = (CircleImageView) itemView.findViewById(R.id.iv_header);
            name = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
