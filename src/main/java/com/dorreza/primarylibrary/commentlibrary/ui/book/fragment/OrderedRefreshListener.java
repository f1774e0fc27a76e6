/*
 * Maps LoadUtil callbacks onto OrderedFragment.loadData. A retry or a pull from the top passes
 * false, which replaces cachedItems. A pull from any other direction passes true, which appends
 * the next page as BorrowedListListener handles it.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

class OrderedRefreshListener implements LoadUtilCallback{

    final OrderedFragment fragment;

    OrderedRefreshListener(OrderedFragment fragment){

        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.loadData(false);
    }

    @Override
    public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
        fragment.loadData(direction == LoadUtil.LoadUtilRefreshLayoutDirection.TOP ? false : true);
    }
}
