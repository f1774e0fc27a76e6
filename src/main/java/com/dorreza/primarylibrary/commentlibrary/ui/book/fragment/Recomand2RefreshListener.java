/*
 * Sends both LoadUtil's retry action and pull-to-refresh to Recomand2Fragment.refreshData. The
 * refresh direction is not used, so pulling either way reloads the same data.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil.LoadUtilRefreshLayoutDirection;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;

class Recomand2RefreshListener implements LoadUtilCallback {

  final Recomand2Fragment fragment;

  Recomand2RefreshListener(Recomand2Fragment recomand2Fragment) {
    this.fragment = recomand2Fragment;
  }
  @Override
  public void onRetry() {
    fragment.refreshData();
  }

  @Override
  public void onRefresh(LoadUtilRefreshLayoutDirection direction) {
    fragment.refreshData();

  }
}
