/*
 * Receives the result of uploading a new head picture. On success the first returned URL becomes
 * the activity's headUrl and the profile is saved with it. On failure only a toast is shown and
 * headUrl keeps its old value.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.text.TextUtils;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HeadUploadResponseVo;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

import java.util.List;

class HeadUploadListener implements HttpResultListener<HeadUploadResponseVo> {

    final UserInfoUpdateActivity activity;
    HeadUploadListener(UserInfoUpdateActivity activity1){
        activity = activity1;
    }

    @Override
    public void onSuccess(HeadUploadResponseVo resp) {
        onHeadUploaded(resp);
    }

    public void onHeadUploaded(HeadUploadResponseVo resp){
        if(resp.isSuccess()) {
            List<String> headUrls = resp.pictureUrlArr;
            // A missing or empty URL list leaves headUrl unchanged and skips the save; with
            // several URLs only the first is used, which fits the picker's limit of one image.
            if(headUrls != null && headUrls.size() > 0){
                activity.headUrl = headUrls.get(0);
                activity.saveUserInfo();
            }
        }
    }

    @Override
    public void onFailed(Exception e, String errMsg) {
        // Falls back to a fixed message when the failure carries no error text.
        ToastUtil.show(TextUtils.isEmpty(errMsg) ? "头像上传失败" : errMsg);
    }
}
