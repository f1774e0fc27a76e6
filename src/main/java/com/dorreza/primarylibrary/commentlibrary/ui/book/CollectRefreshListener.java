/*
 * Connects LoadUtil's retry and refresh callbacks to CollectActivity; both call
 * loadCollects(false) and ignore the refresh direction, so a pull from either edge makes the same
 * request.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil.LoadUtilRefreshLayoutDirection;

class CollectRefreshListener implements LoadUtilCallback {
   final CollectActivity activity;

   CollectRefreshListener(CollectActivity activity) {
      this.activity = activity;
   }

   public void onRetry() {
      this.activity.loadCollects(false);
   }

   public void onRefresh(LoadUtilRefreshLayoutDirection direction) {
      this.activity.loadCollects(false);
   }
}
