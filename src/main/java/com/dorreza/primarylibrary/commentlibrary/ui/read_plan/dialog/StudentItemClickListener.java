/*
 * Handles a tap on a student row. It takes the student at that position and marks it as default in
 * the dialog's adapter at once. It then asks the server to store that default and hands the reply
 * to SetDefaultStudentListener.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.dialog;

import android.view.View;
import android.widget.AdapterView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;

class StudentItemClickListener implements AdapterView.OnItemClickListener {

    final StudentChooseDialog dialog;

    StudentItemClickListener(StudentChooseDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final StudentVo student = dialog.adapter.getStudents().get(position);
        // The list shows the new default right away, before the server has answered.
        dialog.adapter.markDefault(student);
        CommonAppModel.setDefaultStuInfo(student.id, "", new SetDefaultStudentListener(this, student, position));

    }
}
