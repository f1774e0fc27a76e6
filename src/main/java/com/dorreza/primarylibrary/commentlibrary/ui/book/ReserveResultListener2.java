/*
 * Handles the reply to a reservation request for BookDetailsActivity2. On success the order button
 * is updated from the reply's reserve and stock counts. Both the reply path and the failure path
 * hide the loading indicator.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReserveResponseVo;

class ReserveResultListener2 implements HttpResultListener {
   final BookDetailsActivity2 activity;

   ReserveResultListener2(BookDetailsActivity2 activity) {
      this.activity = activity;
   }

   public void onReserveResult(ReserveResponseVo responseVo) {
      if (responseVo.isSuccess()) {
         this.activity.updateOrderButton(responseVo.getReserveNo(), responseVo.getStockNo());
      }

      // This call comes after updateOrderButton, so the indicator stays up until the button shows
      // the new counts.
      this.activity.hideLoading();
   }

   public void onFailed(Exception e, String errorMsg) {
      this.activity.hideLoading();
   }

   public void onSuccess(BaseResponseVo data) {
      this.onReserveResult((ReserveResponseVo)data);
   }
}
