/*
 * Receives the server's reply to a request to set the default student. A successful response
 * stores the student as the default in EnvConfig, then passes the student and position on to the
 * dialog's listener if one is set. A failure does nothing, so EnvConfig and the listener are left
 * untouched.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.dialog;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SettingDefaultStuResp;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;

class SetDefaultStudentListener implements HttpResultListener {

    final StudentVo student;

    final int position;

    final StudentItemClickListener parent;

    SetDefaultStudentListener(StudentItemClickListener parent, StudentVo student, int position) {
        this.parent = parent;
        this.student = student;
        this.position = position;

    }

    @Override
    public void onSuccess(BaseResponseVo resp) {
        // Assumes every response delivered here is a SettingDefaultStuResp; any other type fails
        // the cast.
        handleResponse((SettingDefaultStuResp) resp);
    }

    public void handleResponse(SettingDefaultStuResp resp) {
        if (resp.isSuccess()) {
            EnvConfig.getInstance().setDefaultStudent(student);
            // The listener is null when setListener was never called on the dialog; the default is
            // still saved.
            if (parent.dialog.listener != null) {
                parent.dialog.listener.onStudentChosen(student, position);
            }

        }
    }

    @Override
    public void onFailed(Exception e, String errorMsg) {
    }
}
