/*
 * Click listener that finishes the KindInfoActivity it was built with, whichever view it is
 * attached to.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.view.View;

class KindInfoBackClickListener implements View.OnClickListener {
    final KindInfoActivity activity;

    KindInfoBackClickListener(KindInfoActivity kindInfoActivity) {
        activity = kindInfoActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
