/*
 * Handles the reply to a favorite request for BookDetailsActivity2; both the reply path and the
 * failure path clear the activity's loading indicator first.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BookResponseVo;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

class BookFavoriteResultListener implements HttpResultListener {
   final BookDetailsActivity2 activity;
   /**
    * On success only mode 1 passes true to updateCollectButton; every other value passes false.
    */
   final int mode;

   BookFavoriteResultListener(BookDetailsActivity2 activity, int mode) {
      this.activity = activity;
      this.mode = mode;
   }

   public void onFavoriteResult(BookResponseVo responseVo) {
      this.activity.hideLoading();
      // An unsuccessful reply leaves the button unchanged and shows no message.
      if (responseVo.isSuccess()) {
         this.activity.updateCollectButton(this.mode == 1);
      }

   }

   public void onFailed(Exception e, String errorMsg) {
      this.activity.hideLoading();
      ToastUtil.showToast(errorMsg);
   }

   public void onSuccess(BaseResponseVo data) {
      this.onFavoriteResult((BookResponseVo)data);
   }
}
