/*
 * Updates the picker dialog's selected class when the class wheel stops scrolling, using the
 * wheel's current index into the selected grade's class list.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.OnWheelScrollListener;
import com.dorreza.primarylibrary.commentlibrary.lib.wheelview.WheelView;

class ClassWheelListener implements OnWheelScrollListener {
    final GradeClassPickerDialog dialog;
    ClassWheelListener(GradeClassPickerDialog gradeclasspickerdialog) {
        super();
        dialog = gradeclasspickerdialog;
    }

    @Override
    public void onScrollingStarted(WheelView wheelview)
    {

    }

    @Override
    public void onScrollingFinished(WheelView wheelview)
    {
        int i = wheelview.getCurrentItem();
        // With no grade selected, the selected class is left unchanged.
        if(dialog.selectedGrade != null)
            dialog.selectedClass = dialog.selectedGrade.getClassesVoArr().get(i);
    }
}
