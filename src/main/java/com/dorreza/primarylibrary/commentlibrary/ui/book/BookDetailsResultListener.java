/*
 * Handles the reply to a book-details request for BookDetailsActivity2, switching its loading
 * state, content view and modify image together. A successful reply shows content, makes both
 * views visible and passes the response to the activity's showBookInfo. An unsuccessful reply or a
 * transport failure shows the empty state and hides both views.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.view.View;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BookResponseVo;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

class BookDetailsResultListener implements HttpResultListener {
   final BookDetailsActivity2 activity;

   BookDetailsResultListener(BookDetailsActivity2 activity) {
      this.activity = activity;
   }

   public void onBookLoaded(BookResponseVo responseVo) {
      if (responseVo.isSuccess()) {
         this.activity.loadUtil.showContent();
         this.activity.contentView.setVisibility(View.VISIBLE);
         this.activity.modifyImage.setVisibility(View.VISIBLE);
         this.activity.showBookInfo(responseVo);
      } else {
         this.activity.loadUtil.showEmpty();
         this.activity.contentView.setVisibility(View.GONE);
         this.activity.modifyImage.setVisibility(View.GONE);
         ToastUtil.showToast(responseVo.getStatusMsg());
      }

   }

   /**
    * Unlike the unsuccessful-reply branch, no toast is shown here; e and errorMsg are not used.
    */
   public void onFailed(Exception e, String errorMsg) {
      this.activity.loadUtil.showEmpty();
      this.activity.contentView.setVisibility(View.GONE);
      this.activity.modifyImage.setVisibility(View.GONE);
   }

   public void onSuccess(BaseResponseVo data) {
      // The cast requires a BookResponseVo; any other response type throws ClassCastException.
      this.onBookLoaded((BookResponseVo)data);
   }
}
