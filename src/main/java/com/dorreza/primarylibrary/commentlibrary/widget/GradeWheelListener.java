/*
 * Keeps the picker's class wheel in step with its grade wheel. When the grade wheel stops
 * scrolling, the grade at the wheel's index becomes the selected grade, and the class wheel gets a
 * fresh adapter over that grade's classes.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.OnWheelScrollListener;
import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.WheelView;

import java.util.List;

class GradeWheelListener implements OnWheelScrollListener {
    final GradeClassPickerDialog dialog;

    GradeWheelListener(GradeClassPickerDialog gradeclasspickerdialog) {
        super();
        dialog = gradeclasspickerdialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheelview) {
    }

    @Override
    public void onScrollingFinished(WheelView wheelview) {
        int i = wheelview.getCurrentItem();
        dialog.selectedGrade = dialog.gradeList.get(i);
        List temp = dialog.selectedGrade.getClassesVoArr();
        // The selected class resets to the first class of the new grade. If the grade has no
        // classes, the selected class is cleared.
        if (temp.size() > 0)
            dialog.selectedClass = (GenericListVo) temp.get(0);
        else
            dialog.selectedClass = null;
        // A new adapter is built because ClassWheelAdapter holds a fixed list reference; the class
        // wheel's current index is not changed here.
        ClassWheelAdapter classAdapter = new ClassWheelAdapter(dialog, dialog.activity, dialog.selectedGrade.getClassesVoArr());
        dialog.classWheel.setViewAdapter(classAdapter);
    }
}
