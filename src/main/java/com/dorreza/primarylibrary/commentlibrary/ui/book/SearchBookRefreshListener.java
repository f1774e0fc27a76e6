/*
 * Connects LoadUtil callbacks to SearchBookActivity.loadBooks. Retry and a pull from TOP call
 * loadBooks(false), while a pull from any other direction calls loadBooks(true).
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import com.dorreza.primarylibrary.commentlibrary.util.LoadUtilCallback;
import com.dorreza.primarylibrary.commentlibrary.util.LoadUtil.LoadUtilRefreshLayoutDirection;

class SearchBookRefreshListener implements LoadUtilCallback {
   final SearchBookActivity activity;

   SearchBookRefreshListener(SearchBookActivity activity) {
      this.activity = activity;
   }

   public void onRetry() {
      this.activity.loadBooks(false);
   }

   public void onRefresh(LoadUtilRefreshLayoutDirection direction) {
      this.activity.loadBooks(direction != LoadUtilRefreshLayoutDirection.TOP);
   }
}
