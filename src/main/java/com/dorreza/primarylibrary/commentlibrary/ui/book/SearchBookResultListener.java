/*
 * Applies a page of search results to SearchBookActivity. A successful reply advances pageIndex,
 * replaces or extends bookList depending on append, and hands the list to the adapter. The loading
 * view then reflects the whole list, so an empty page after earlier results keeps the content
 * shown.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SearchBookResp;

import java.util.List;

class SearchBookResultListener implements HttpResultListener {
   final SearchBookActivity activity;
   final boolean append;

   SearchBookResultListener(SearchBookActivity activity, boolean append) {
      this.activity = activity;
      this.append = append;
   }

   public void onSearchResultLoaded(SearchBookResp resp) {
      if (resp.isSuccess()) {
         List books = resp.bookListVoArr;
         // pageIndex rises on every successful reply, even one with no books (e.g. 1 becomes 2),
         // while failures leave it unchanged.
         this.activity.pageIndex++;
         if (!this.append) {
            this.activity.bookList = books;
         } else {
            // Append mode needs bookList to be non-null already, or addAll throws
            // NullPointerException.
            this.activity.bookList.addAll(books);
         }

         this.activity.bookAdapter.setData(this.activity.bookList);
      }

      // If a replacing load sets bookList to null, this check shows the empty state.
      if (this.activity.bookList != null && this.activity.bookList.size() > 0) {
         this.activity.loadUtil.showContent();
      } else {
         this.activity.loadUtil.showEmpty();
      }

   }

   /**
    * Unlike CollectListResultListener, a failure keeps results that were already loaded visible.
    */
   public void onFailed(Exception e, String errorMsg) {
      if (this.activity.bookList != null && this.activity.bookList.size() > 0) {
         this.activity.loadUtil.showContent();
      } else {
         this.activity.loadUtil.showEmpty();
      }
   }

   public void onSuccess(BaseResponseVo data) {
      this.onSearchResultLoaded((SearchBookResp)data);
   }
}
