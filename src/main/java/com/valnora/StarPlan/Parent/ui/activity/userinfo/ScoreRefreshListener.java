/*
 * Turns LoadUtil callbacks into score loads. A retry or a pull from the TOP direction calls
 * loadScores(false) for a fresh load that replaces the list, and other directions pass true to
 * append a page.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

class ScoreRefreshListener implements LoadUtilCallback {
    final KindScoreActivity activity;

    ScoreRefreshListener(KindScoreActivity kindScoreActivity) {
        activity = kindScoreActivity;
    }

    @Override
    public void onRetry() {
        activity.loadScores(false);
    }

    @Override
    public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
        activity.loadScores(direction == LoadUtil.LoadUtilRefreshLayoutDirection.TOP ? false : true);
    }
}
