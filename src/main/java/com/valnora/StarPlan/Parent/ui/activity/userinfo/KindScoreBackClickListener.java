/*
 * Click listener that finishes the KindScoreActivity it was built with, whichever view it is
 * attached to.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.view.View;

class KindScoreBackClickListener implements View.OnClickListener {
    final KindScoreActivity activity;

    KindScoreBackClickListener(KindScoreActivity kindScoreActivity) {
        activity = kindScoreActivity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
