/*
 * Turns LoadUtil's retry and refresh events into CollectionFragment.loadData calls. A retry or a
 * pull from the top starts over; any other direction asks for the next page.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

class CollectionLoadCallback implements LoadUtilCallback {


    final  CollectionFragment collectionFragment;

    CollectionLoadCallback(CollectionFragment fragment){
        this.collectionFragment = fragment;
    }

    @Override
    public void onRetry() {
        collectionFragment.loadData(false);
    }

    @Override
    public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection type) {
        // For example, TOP gives isMore false, which resets the timestamp; any other direction
        // gives true.
        boolean isMore = type != LoadUtil.LoadUtilRefreshLayoutDirection.TOP;
        collectionFragment.loadData(isMore);
    }
}
