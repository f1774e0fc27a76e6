/*
 * Takes a date picked in KindInfoActivity's birthday dialog, shows it, stores it in birthday and
 * calls saveInfo so the change is sent at once.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.widget.DateSelectListener;

class KindInfoBirthdayListener implements DateSelectListener {

    final KindInfoActivity activity;
    KindInfoBirthdayListener(KindInfoActivity activity1){
        activity = activity1;
    }

    @Override
    public void onDateSelected(String date){
        activity.birthdayText.setText(date);
        activity.birthday = date;
        activity.saveInfo();
    }
}
