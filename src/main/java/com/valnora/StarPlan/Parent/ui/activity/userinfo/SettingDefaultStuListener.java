/*
 * Handles the reply to setting the default student from KindInfoActivity. The loading indicator is
 * hidden on both success and failure. A successful response caches the student in EnvConfig,
 * copies it to the activity, rebinds the view and then finishes the activity.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SettingDefaultStuResp;
import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;

class SettingDefaultStuListener implements HttpResultListener {
    final KindInfoActivity activity;

    SettingDefaultStuListener(KindInfoActivity kindInfoActivity) {
        activity = kindInfoActivity;
    }

    public void handleSettingResult(SettingDefaultStuResp response){
        activity.hideLoading();
        if(response.isSuccess()){
            // 成功的话, 缓存数据, 刷新界面, 返回上一界面
            EnvConfig.getInstance().setStudent(response.student);

            // student is assigned before bindStudent so the view shows the new value before finish
            // closes the activity.
            activity. student  = response.student;
            activity. bindStudent();

            activity.finish();
        }
    }

    @Override
    public void onSuccess(BaseResponseVo baseResponse) {
        SettingDefaultStuResp response = ( SettingDefaultStuResp)baseResponse;
        handleSettingResult(response);
    }

    @Override
    public void onFailed(Exception e, String desc) {
        activity.hideLoading();
    }
}
