/*
 * Click listener that finishes the MsgCenterActivity it was built with, whichever view it is
 * attached to.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.view.View;

class MsgCenterBackClickListener implements View.OnClickListener {
    final MsgCenterActivity activity;

    MsgCenterBackClickListener(MsgCenterActivity msgCenterActivity) {
        activity = msgCenterActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
