/*
 * Routes LoadUtil callbacks to the fragment's searchBooks. A retry always calls
 * searchBooks(false), and a refresh passes true for every direction except TOP.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

class LoadCallbackListener implements LoadUtilCallback {
    final RPSearchFragment2 fragment;

    LoadCallbackListener(RPSearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        this.fragment.searchBooks(false);
    }

    @Override
    public void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction) {
        // For example, pulling from TOP gives searchBooks(false), the same as a retry, while any
        // other direction gives searchBooks(true).
        this.fragment.searchBooks(direction != LoadUtil.LoadUtilRefreshLayoutDirection.TOP);
    }
}
