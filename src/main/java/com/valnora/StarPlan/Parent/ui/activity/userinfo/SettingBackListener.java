/*
 * Closes SettingActivity when the title bar's back control is tapped.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.view.View;

class SettingBackListener implements View.OnClickListener {

    final SettingActivity activity;
    SettingBackListener(SettingActivity activity1){
        activity = activity1;
    }

    @Override
    public void onClick(View view){
        activity.finish();
    }
}
