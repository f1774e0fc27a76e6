/*
 * Routes both LoadUtil's retry and its refresh to BookDetailsActivity2.loadBookDetail and ignores
 * the refresh direction, so each retry or pull fetches the whole book detail again.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil.LoadUtilRefreshLayoutDirection;

class RefreshListener implements LoadUtilCallback {
   final BookDetailsActivity2 activity;

   RefreshListener(BookDetailsActivity2 activity) {
      this.activity = activity;
   }

   public void onRetry() {
      this.activity.loadBookDetail();
   }

   public void onRefresh(LoadUtilRefreshLayoutDirection direction) {
      this.activity.loadBookDetail();
   }
}
