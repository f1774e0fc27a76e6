/*
 * Turns load-helper callbacks into searches on the activity: a retry or a pull from the top
 * restarts the search, and a pull from any other direction asks for more results.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil.LoadUtilRefreshLayoutDirection;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

class RPSearchRefreshListener implements LoadUtilCallback {
    final RPSearchActivity activity;

    RPSearchRefreshListener(RPSearchActivity activity){
        this.activity=activity;
    }
    @Override
    public void onRetry() {

        activity.searchBooks(false);
    }

    @Override
    public void onRefresh(LoadUtilRefreshLayoutDirection direction) {
        // The argument means append; any direction other than TOP passes true.
        activity.searchBooks(direction!= LoadUtilRefreshLayoutDirection.TOP);
    }
}
