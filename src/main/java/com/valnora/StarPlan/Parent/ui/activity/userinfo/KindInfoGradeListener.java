/*
 * Receives the grade list for KindInfoActivity and stores it in the activity's classes field when
 * the response reports success. The list is only kept here, and nothing on screen is redrawn.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ClassListResp;

class KindInfoGradeListener implements HttpResultListener<ClassListResp> {

    final KindInfoActivity activity;
    KindInfoGradeListener(KindInfoActivity activity1){
        activity = activity1;
    }

    @Override
    public void onSuccess(ClassListResp resp) {
        onGradeListLoaded(resp);
    }

    public void onGradeListLoaded(ClassListResp resp){
        if(resp.isSuccess()){
            activity.classes = resp.gradeVoArr;
        }
    }

    /**
     * A failed request is ignored, so classes keeps whatever value it held before.
     */
    @Override
    public void onFailed(Exception e, String errMsg) {

    }
}
