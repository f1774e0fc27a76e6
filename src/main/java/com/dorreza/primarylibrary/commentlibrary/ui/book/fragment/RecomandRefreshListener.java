/*
 * Sends LoadUtil's retry and pull-to-refresh events to RecomandFragment.refreshAll, which reloads
 * both books and interest tags. The refresh direction is not used.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil.LoadUtilRefreshLayoutDirection;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

class RecomandRefreshListener implements LoadUtilCallback {

  final RecomandFragment fragment;

  RecomandRefreshListener(RecomandFragment recomandFragment) {
    this.fragment = recomandFragment;

  }
  @Override
  public void onRetry() {
    fragment.refreshAll();
  }

  @Override
  public void onRefresh(LoadUtilRefreshLayoutDirection direction) {
    fragment.refreshAll();

  }
}
