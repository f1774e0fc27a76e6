/*
 * Applies a sex label chosen in UserInfoUpdateActivity's picker: the label is shown,
 * ParentRoleUtil.parseGender turns it into sexType, and saveUserInfo sends the whole profile.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.util.ParentRoleUtil;
import com.dorreza.primarylibrary.commentlibrary.widget.ReasonCallback;

class SexSelectListener implements ReasonCallback {

    final UserInfoUpdateActivity activity;
    SexSelectListener(UserInfoUpdateActivity activity1){
        activity = activity1;
    }

    @Override
    public void onItemSelected(String sex) {
        activity.sexText.setText(sex);
        activity.sexType = ParentRoleUtil.parseGender(sex);
        activity.saveUserInfo();
    }

}
