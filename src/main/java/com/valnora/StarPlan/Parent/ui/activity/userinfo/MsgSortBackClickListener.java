/*
 * Click listener that finishes the MsgSortActivity it was built with, whichever view it is
 * attached to.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.view.View;

class MsgSortBackClickListener implements View.OnClickListener {
    final MsgSortActivity activity;

    MsgSortBackClickListener(MsgSortActivity msgSortActivity) {
        activity = msgSortActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
