/*
 * Sends a tap on the title bar's back control to onBackPressed, which finishes
 * UserInfoUpdateActivity.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.view.View;

class UpdateBackListener implements View.OnClickListener {

    final UserInfoUpdateActivity activity;
    UpdateBackListener(UserInfoUpdateActivity activity1){
        activity = activity1;
    }

    @Override
    public void onClick(View view){
        activity.onBackPressed();
    }
}
