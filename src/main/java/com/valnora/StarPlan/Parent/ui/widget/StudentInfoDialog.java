/*
 * Fills the dialog_student_info layout from a StudentActivateVo once, in the constructor, and
 * sends both buttons to the one onClick, which tells them apart by view id. The optional error
 * listener is kept in a field and read only at click time, so it can be set at any point after
 * construction.
 */
package com.valnora.StarPlan.Parent.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentActivateVo;
import com.nornerio.StarPlan.Parent.R;

/**
 * Shows the student an activation code belongs to (name, school, class) for the parent to check:
 * "correct" closes it, "wrong" closes it and tells the error listener.
 */
public class StudentInfoDialog extends Dialog implements View.OnClickListener {
    private ErrorClickListener errorClickListener;

    public interface ErrorClickListener {
        void onClick(View errorBtn);
    }

    public StudentInfoDialog(Context context, StudentActivateVo student) {
        super(context);
        // Must come before setContentView, because Android refuses a window feature that is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_student_info);
        ((TextView) findViewById(R.id.tv_name)).setText(student.getName());
        ((TextView) findViewById(R.id.tv_school_value)).setText(student.getSchoolName());
        ((TextView) findViewById(R.id.tv_class_value)).setText(student.getClassesName());
        findViewById(R.id.infoErroBtnId).setOnClickListener(this);
        findViewById(R.id.btn_sure).setOnClickListener(this);
    }

    public void setErrorClickListener(ErrorClickListener listener) {
        this.errorClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing first means the listener runs with the dialog already closing, whichever
        // button was pressed.
        dismiss();
        if (v.getId() == R.id.infoErroBtnId && errorClickListener != null) {
            errorClickListener.onClick(v);
        }
    }
}
