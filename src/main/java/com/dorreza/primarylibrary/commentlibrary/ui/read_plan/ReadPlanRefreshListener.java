/*
 * Reloads the plan on a swipe in either direction of the layout; the direction is ignored, so
 * there is no paging here.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class ReadPlanRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    final ReadPlanActivity activity;

    ReadPlanRefreshListener(ReadPlanActivity activity){
        this.activity=activity;
    }
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        activity.loadPlan();
    }
}
