/*
 * Handles a grade-and-class choice for KindInfoActivity: the chosen class's name is shown, its id
 * is stored in classesId, and saveInfo is called so the change is sent at once.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GenericListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.GradeVo;
import com.dorreza.primarylibrary.commentlibrary.widget.GradeClassSelectListener;

class GradeSelectListener implements GradeClassSelectListener {

    final KindInfoActivity activity;
    GradeSelectListener(KindInfoActivity activity1) {
        activity = activity1;
    }

    @Override
    public void onSelected(GradeVo grade, GenericListVo cls) {
        // A grade picked without a class changes nothing on screen, leaves classesId as it was and
        // triggers no save.
        if(cls == null)return;
        activity.classText.setText(cls.getName());
        activity.classesId = cls.getId();
        activity.saveInfo();
    }
}
