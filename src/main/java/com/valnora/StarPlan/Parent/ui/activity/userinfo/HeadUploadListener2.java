/*
 * Receives the result of a head-picture upload for KindInfoActivity. A successful response with at
 * least one picture URL stores the first URL in the activity's headUrl and then calls saveInfo. A
 * failure shows a toast with the server's description, or a default text when that is empty.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.text.TextUtils;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.HeadUploadResponseVo;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

import java.util.List;

class HeadUploadListener2 implements HttpResultListener {
    final KindInfoActivity activity;

    HeadUploadListener2(KindInfoActivity kindInfoActivity) {
        activity = kindInfoActivity;
    }

    /**
     * Does nothing when the status is unsuccessful or the URL list is null or empty, so saveInfo
     * runs only once a usable URL exists.
     */
    public void handleUploadResult(HeadUploadResponseVo response){
        if (response.isSuccess()) {
            List<String> pictureArr = response.pictureUrlArr;

            // 头像上传成功后，记录头像URL并提交资料
            if (pictureArr != null && pictureArr.size() > 0) {
                // headUrl is set before saveInfo so that the new URL is already in place when the
                // save runs.
                activity.headUrl = pictureArr.get(0);

                activity.saveInfo();
            }
        }
    }

    @Override
    public void onSuccess(BaseResponseVo baseResponse) {
        HeadUploadResponseVo response = (HeadUploadResponseVo) baseResponse;
        handleUploadResult(response);
    }

    @Override
    public void onFailed(Exception e, String desc) {
        ToastUtil.show(TextUtils.isEmpty(desc) ? "头像上传失败" : desc);
    }
}
