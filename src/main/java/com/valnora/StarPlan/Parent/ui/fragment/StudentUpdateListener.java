package com.valnora.StarPlan.Parent.ui.fragment;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.dialog.OnStudentChosenListener;

class StudentUpdateListener implements OnStudentChosenListener {
    final ReadPlanHomeFragment fragment;

    StudentUpdateListener(ReadPlanHomeFragment fragment){
        this.fragment = fragment;
    }
    @Override
    public void onStudentChosen(StudentVo student, int page) {
        // onResume() reloads everything for the newly chosen student; the prompt is then checked again
        // since loaded is already true after the first onResume().
        fragment.onResume();
        fragment.showFirstTestPrompt();
    }
}
