package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.view.View;

/**
 * Reloads the message list from the first page when clicked.
 */
class MsgCenterRefreshClickListener implements View.OnClickListener {
    final MsgCenterActivity activity;

    /**
     * Reloading from the first page discards appended pages.
     */
    MsgCenterRefreshClickListener(MsgCenterActivity msgCenterActivity) {
        activity = msgCenterActivity;
    }

    @Override
    public void onClick(View v) {
        activity.loadMessages(false);
    }
}
