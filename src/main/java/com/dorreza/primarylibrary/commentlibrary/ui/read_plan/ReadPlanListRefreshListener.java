/*
 * Turns load-helper callbacks into plan-list loads: a retry or a pull from the top reloads from
 * the start, and a pull from any other direction appends.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil.LoadUtilRefreshLayoutDirection;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

class ReadPlanListRefreshListener implements LoadUtilCallback {
    final ReadPlanListActivity activity;

    ReadPlanListRefreshListener(ReadPlanListActivity activity){
        this.activity=activity;
    }
    @Override
    public void onRetry() {

        activity.loadPlans(false);
    }

    @Override
    public void onRefresh(LoadUtilRefreshLayoutDirection direction) {
        // The argument means append; any direction other than TOP passes true.
        activity.loadPlans(direction!= LoadUtilRefreshLayoutDirection.TOP);
    }
}
