/*
 * Routes OrderingFragment's LoadUtil retry and refresh to loadData(false). Every refresh, in any
 * direction, replaces reserveList rather than appending to it.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

class OrderingRefreshListener implements LoadUtilCallback{

    final OrderingFragment fragment;

    OrderingRefreshListener(OrderingFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.loadData(false);
    }

    @Override
    public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
        fragment.loadData(false);
    }
}
