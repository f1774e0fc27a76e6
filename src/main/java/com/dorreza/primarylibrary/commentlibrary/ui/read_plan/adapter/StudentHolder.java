/*
 * Holds the views of one student row and fills them from a StudentVo: avatar, name, school and
 * class, and a checkbox showing whether the student is the default.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.util.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * StudentAdapter keeps it in the row view's tag and rebinds it on every getView call.
 */
class StudentHolder {
    public View itemView;
    public CircleImageView headImage;
    public TextView nameText;
    public TextView detailText;
    public RelativeLayout babyLayout;
    public CheckBox checkBox;
    public LinearLayout titleBar;
    final StudentAdapter adapter;


    public StudentHolder(StudentAdapter adapter, View itemView) {
        this.adapter = adapter;
        this.itemView = itemView;
        this.headImage = (CircleImageView) itemView.findViewById(ResourceIds.iv_header);
        this.nameText = (TextView) itemView.findViewById(ResourceIds.tv_name);
        this.detailText = (TextView) itemView.findViewById(ResourceIds.tv_detail);
        this.babyLayout = (RelativeLayout) itemView.findViewById(ResourceIds.layout_baby);
        this.checkBox = (CheckBox) itemView.findViewById(ResourceIds.rp_check);
        this.titleBar = (LinearLayout) itemView.findViewById(ResourceIds.title_bar);
    }

    public void bind(StudentVo student) {
        ImageLoader.loadImage(headImage, student.headUrl);
        nameText.setText(student.name);
        // The school and class names are joined with two spaces; string concatenation prints a
        // null name as the word null.
        detailText.setText(student.schoolName + "  " + student.classesName);
        // The checkbox mirrors the student's default flag and is disabled, so a tap cannot change
        // it. It changes only when the data changes, for example through markDefault followed by a
        // redraw.
        checkBox.setChecked(student.isDefaultMark());
        checkBox.setEnabled(false);
    }

}
