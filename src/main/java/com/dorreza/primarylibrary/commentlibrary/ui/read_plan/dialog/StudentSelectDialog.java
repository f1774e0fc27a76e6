/*
 * A dialog pinned to the top of the screen, full width and a quarter of the screen tall, whose
 * list is filled once, when it is built, from the SessionManager singleton's children and current
 * child. The adapter holds the list state: a tap reads the child from it, updates the marking,
 * writes the session and only then calls the listener before closing.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.StudentAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;

/**
 * Lists the session's children with the current one marked; tapping a child makes it the
 * session's current child, tells the listener and closes the dialog.
 */
public class StudentSelectDialog extends Dialog implements AdapterView.OnItemClickListener {

    /**
     * index is the tapped row's position in the list.
     */
    public interface OnStudentSelectedListener {
        void onStudentSelected(StudentVo value, int index);
    }

    private final StudentAdapter adapter;
    private OnStudentSelectedListener listener;

    /**
     * The window size and animation are set once here; the dialog can be closed with back or by a
     * tap outside, and no child changes then.
     */
    public StudentSelectDialog(Activity context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.layout_student_choose);
        Window window = getWindow();
        window.setGravity(Gravity.TOP);
        window.setWindowAnimations(R.style.dialogWindowTopAnim);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.width = dm.widthPixels;
        // The height is a quarter of the screen: on a display 1920 pixels tall, 1920 * 0.25 = 480
        // pixels, and the cast drops any fraction.
        wl.height = (int) (dm.heightPixels * 0.25);
        window.setAttributes(wl);
        adapter = new StudentAdapter(context);
        ListView list = (ListView) findViewById(ResourceIds.lv_student);
        list.setAdapter(adapter);
        adapter.setStudents(SessionManager.getInstance().getStudents());
        StudentVo current = SessionManager.getInstance().getCurrentStudent();
        // With no current child in the session, no row is marked.
        if (current != null) {
            adapter.markDefault(current);
        }
        list.setOnItemClickListener(this);
        setCancelable(true);
    }

    /**
     * The listener is optional; with none set, a tap still updates the session and closes the
     * dialog.
     */
    public void setOnStudentSelectedListener(OnStudentSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StudentVo student = adapter.getStudent(position);
        adapter.markDefault(student);
        // The session is updated before the listener runs, so the listener can read the new
        // current child from SessionManager.
        SessionManager.getInstance().setCurrentStudent(student);
        if (listener != null) {
            listener.onStudentSelected(student, position);
        }
        dismiss();
    }
}
