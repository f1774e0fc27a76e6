/*
 * Completes logout for SettingActivity once the server accepts it: other screens are told to
 * close, the login screen opens and the settings screen finishes. An unsuccessful response or a
 * failed request leaves the user on the settings screen with no message.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.valnora.StarPlan.Parent.ui.activity.LoginActivity;

class LogoutListener implements HttpResultListener<BaseResponseVo> {

    final SettingActivity activity;
    LogoutListener(SettingActivity activity1){
        activity = activity1;
    }

    @Override
    public void onSuccess(BaseResponseVo resp){
        if(resp.isSuccess()){
            Intent intent = new Intent();
            // Broadcasts action_finish_all so any receiver registered for that action can close
            // its screen before login is shown.
            intent.setAction("action_finish_all");
            activity.sendBroadcast(intent);
            // Login is started before finish, so the task still has a screen to show when settings
            // closes.
            activity.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    @Override
    public void onFailed(Exception e, String errMsg) {

    }
}
