/*
 * Takes a date picked in the birthday dialog, shows it, stores it on UserInfoUpdateActivity and
 * then sends the whole profile to the server through saveUserInfo.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.widget.DateSelectListener;

class BirthdaySelectListener implements DateSelectListener {

    final UserInfoUpdateActivity activity;
    BirthdaySelectListener(UserInfoUpdateActivity activity1){
        activity = activity1;
    }

    @Override
    public void onDateSelected(String date){
        activity.birthdayText.setText(date);
        activity.birthday = date;
        activity.saveUserInfo();
    }
}
