/*
 * Called after a tapped student has been saved as the default, with the student and its list
 * position.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.dialog;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;

public interface OnStudentChosenListener {

    void onStudentChosen(StudentVo student, int position);
}
