/*
 * Routes LoadUtil's retry and pull-to-refresh callbacks to OrderFragment.loadData(false). Either
 * action, from any direction, reloads borrowList and replaces it rather than appending a page.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

class OrderRefreshListener implements LoadUtilCallback{

    final OrderFragment fragment;

    OrderRefreshListener(OrderFragment fragment){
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
