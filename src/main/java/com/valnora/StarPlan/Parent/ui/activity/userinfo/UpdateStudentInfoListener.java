/*
 * Handles the reply to a student-info update from KindInfoActivity. The imageUploader's progress
 * is hidden on every outcome, and a successful response replaces the activity's student and
 * rebinds the view.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UpdateStudentInfoResp;

class UpdateStudentInfoListener implements HttpResultListener {
    final KindInfoActivity activity;

    UpdateStudentInfoListener(KindInfoActivity kindInfoActivity) {
        activity = kindInfoActivity;
    }

    public void handleUpdateResult(UpdateStudentInfoResp response){
        activity.imageUploader.hideProgress();
        // An unsuccessful status or a failed request leaves the old student shown, with no message
        // to the user.
        if (response.isSuccess()) {
            activity.student = response.student;
            //更新
            activity.bindStudent();
        }
    }

    @Override
    public void onSuccess(BaseResponseVo baseResponse) {
        UpdateStudentInfoResp response = (UpdateStudentInfoResp)baseResponse;
        handleUpdateResult(response);
    }

    @Override
    public void onFailed(Exception e, String desc) {
        activity.imageUploader.hideProgress();
    }
}
