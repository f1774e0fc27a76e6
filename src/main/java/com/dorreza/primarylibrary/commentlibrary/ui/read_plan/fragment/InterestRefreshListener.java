/*
 * Reloads the interest list through loadData(false) both when the user retries after an error and
 * when the refresh layout fires.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.fragment;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil.LoadUtilRefreshLayoutDirection;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

// 用于在兴趣布局的下拉刷新监听
class InterestRefreshListener implements LoadUtilCallback {
    final InterestFragment interestFragment;

    InterestRefreshListener(InterestFragment interestFragment) {
        this.interestFragment = interestFragment;
    }

    @Override
    public void onRetry() {
        interestFragment.loadData(false);
    }

    @Override
    public void onRefresh(LoadUtilRefreshLayoutDirection direction) {
        // The direction is not consulted, so a pull from the bottom reloads the same way as a pull
        // from the top.
        interestFragment.loadData(false);
    }
}
