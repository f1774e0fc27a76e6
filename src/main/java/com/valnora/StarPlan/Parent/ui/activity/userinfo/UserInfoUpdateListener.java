/*
 * Handles the server reply to saveUserInfo: the progress shown by ImageUploader is hidden on both
 * success and failure, and the screen is redrawn from the activity's fields only when the response
 * reports success.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UpdateUserInfoResp;

class UserInfoUpdateListener implements HttpResultListener<UpdateUserInfoResp> {

    final UserInfoUpdateActivity activity;
    UserInfoUpdateListener(UserInfoUpdateActivity activity1){
        activity = activity1;
    }

    @Override
    public void onSuccess(UpdateUserInfoResp resp) {
        onUserInfoUpdated(resp);
    }

    public void onUserInfoUpdated(UpdateUserInfoResp resp){
        activity.loadingDialog.hideProgress();
        // An unsuccessful reply leaves the screen showing the values as edited, without redrawing.
        if(resp.isSuccess()){
            activity.refreshInfo();
        }
    }

    @Override
    public void onFailed(Exception e, String errMsg) {
        activity.loadingDialog.hideProgress();
    }
}
