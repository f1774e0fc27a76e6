/*
 * Shows a two-wheel picker at the bottom of the screen for a grade and one of its classes, and
 * reports the choice to a GradeClassSelectListener on confirm. The package-private fields
 * selectedGrade, selectedClass, gradeList, activity and classWheel are shared state.
 * GradeWheelListener swaps the class wheel's adapter and resets the selection when the grade wheel
 * stops. ClassWheelListener updates selectedClass when the class wheel stops. The constructor sets
 * the first selection to the first grade and its first class, matching the wheels' starting items.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GradeVo;
import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.WheelView;

import java.util.List;

public class GradeClassPickerDialog extends Dialog implements View.OnClickListener {

    WheelView gradeWheel;
    WheelView classWheel;
    TextView cancelView;
    TextView sureView;
    List<GradeVo> gradeList;

    Activity activity;

    GradeClassSelectListener listener;

    GradeVo selectedGrade;

    GenericListVo selectedClass;

    /**
     * grades must not be null, since its size is read below; GradeWheelAdapter's null handling
     * does not cover that call.
     */
    public GradeClassPickerDialog(Activity context, List<GradeVo> grades) {
        super(context, R.style.customDialog);
        setContentView(R.layout.cc_dialog_wheel_picker);
        activity = context;
        gradeList = grades;

        Window window = getWindow();
        WindowManager.LayoutParams param = window.getAttributes();
        //宽度满屏
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        window.setGravity(Gravity.BOTTOM);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        param.width = width;

        window.setWindowAnimations(R.style.dialogWindowAnim);


        gradeWheel = (WheelView) findViewById(ResourceIds.wv_1);
        gradeWheel.setVisibility(View.VISIBLE);
        classWheel = (WheelView) findViewById(ResourceIds.wv_2);
        classWheel.setVisibility(View.VISIBLE);

        cancelView = (TextView) findViewById(ResourceIds.btn_cancel);
        sureView = (TextView) findViewById(ResourceIds.btn_sure);

        cancelView.setOnClickListener(this);
        sureView.setOnClickListener(this);

        GradeWheelAdapter adapter = new GradeWheelAdapter(this, activity, gradeList);

        gradeWheel.setViewAdapter(adapter);
        gradeWheel.setCyclic(false);
        gradeWheel.addScrollingListener(new GradeWheelListener(this));

        // With an empty grade list both selections stay null and the class wheel gets an empty
        // adapter, so both wheels show zero rows.
        if(gradeList.size() > 0) {
            selectedGrade = gradeList.get(0);
            // If the first grade has no classes, selectedClass stays null and the class wheel
            // shows zero rows.
            if(selectedGrade.getClassesVoArr().size()>0){
                selectedClass = selectedGrade.getClassesVoArr().get(0);
            }

            ClassWheelAdapter classAdapter = new ClassWheelAdapter(this, activity,selectedGrade.getClassesVoArr());
            classWheel.setViewAdapter(classAdapter);
        }else {
            ClassWheelAdapter classAdapter = new ClassWheelAdapter(this, activity,null);
            classWheel.setViewAdapter(classAdapter);
        }
        classWheel.setCyclic(false);
        classWheel.addScrollingListener(new ClassWheelListener(this));

        setCancelable(true);


    }

    public GradeClassPickerDialog setListener(GradeClassSelectListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Cancel and any other click only dismiss; confirm passes the current selections, either
        // of which may be null.
        if (view.getId() == ResourceIds.btn_sure) {
            if (listener != null) {
                listener.onSelected(selectedGrade,selectedClass);
            }
        }

        dismiss();
    }



}
