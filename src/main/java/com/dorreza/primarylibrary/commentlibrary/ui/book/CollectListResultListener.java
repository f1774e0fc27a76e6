/*
 * Applies a page of collected books to CollectActivity. A successful reply records its last book's
 * timestamp as lastTimestamp, then either replaces collectList or appends to it, and hands the
 * list to the adapter. The loading view then shows content or empty based on the whole list, not
 * just the new page.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookCollectVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CollectListResp;

import java.util.List;

class CollectListResultListener implements HttpResultListener {
   final CollectActivity activity;
   final boolean append;

   CollectListResultListener(CollectActivity activity, boolean append) {
      this.activity = activity;
      this.append = append;
   }

   public void onCollectListLoaded(CollectListResp resp) {
      if (resp.isSuccess()) {
         List books = resp.bookCollectVoArr;
         // An empty page leaves lastTimestamp at its previous value.
         if (books.size() > 0) {
            this.activity.lastTimestamp = ((BookCollectVo)books.get(books.size() - 1)).getTimestamp();
         }

         if (!this.append) {
            this.activity.collectList = books;
         } else {
            // Append mode needs collectList to be non-null already, or addAll throws
            // NullPointerException.
            this.activity.collectList.addAll(books);
         }

         this.activity.collectAdapter.setItems(this.activity.collectList);
      }

      if (this.activity.collectList != null && this.activity.collectList.size() > 0) {
         this.activity.loadUtil.showContent();
      } else {
         this.activity.loadUtil.showEmpty();
      }

   }

   public void onFailed(Exception e, String errorMsg) {
      // A failure shows the empty state even when earlier books are still in collectList.
      this.activity.loadUtil.showEmpty();
   }

   public void onSuccess(BaseResponseVo data) {
      this.onCollectListLoaded((CollectListResp)data);
   }
}
