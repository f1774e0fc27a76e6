/*
 * A dialog anchored at the top of the screen that lists the students from EnvConfig. Tapping one
 * goes through StudentItemClickListener: the list marks the student as default, and a request is
 * sent to the server. SetDefaultStudentListener then handles the reply and calls the listener
 * given to setListener. The constructor sizes the window to the full screen width and a quarter of
 * its height.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter.StudentAdapter;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;

public class StudentChooseDialog extends Dialog {

    private ListView studentList;

    Activity activity;

    StudentAdapter adapter;

    public StudentChooseDialog(Activity context) {
        super(context, R.style.customDialog);
        setContentView(R.layout.layout_student_choose);
        activity = context;
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        window.setGravity(Gravity.TOP);
        // FLAG_TRANSLUCENT_STATUS exists only from KitKat on, so older releases skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels; // 获取屏幕分辨率宽度
        // A quarter of the screen height, truncated; for example, 1920 px gives 480 px.
        int height = (int) (dm.heightPixels * 0.25);
        wl.width = width;
        wl.height = height;
        window.setWindowAnimations(R.style.dialogWindowTopAnim);
        adapter = new StudentAdapter(context);
        studentList = (ListView) this.findViewById(ResourceIds.lv_student);
        studentList.setAdapter(adapter);
        // The student list is read from EnvConfig once, when the dialog is built.
        adapter.setStudents(EnvConfig.getInstance().getStudents());
        setCancelable(true);
        studentList.setOnItemClickListener(new StudentItemClickListener(this));
    }

    /**
     * Read by SetDefaultStudentListener after a successful save; when it is null, no callback is
     * made.
     */
    OnStudentChosenListener listener;

    public void setListener(OnStudentChosenListener listener) {
        this.listener = listener;
    }
}
