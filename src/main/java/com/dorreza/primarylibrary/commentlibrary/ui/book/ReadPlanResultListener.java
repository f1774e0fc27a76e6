/*
 * Reports the outcome of a read-plan submission made from BookDetailsActivity.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReadPlanResponseVo;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

class ReadPlanResultListener implements HttpResultListener {
   final BookDetailsActivity activity;

   ReadPlanResultListener(BookDetailsActivity activity) {
      this.activity = activity;
   }

   public void onReadPlanSubmitted(ReadPlanResponseVo responseVo) {
      if (responseVo.isSuccess()) {
         // The toast is fixed text confirming the submission; an unsuccessful reply shows nothing.
         ToastUtil.showToast("提交成功");
      }

   }

   /**
    * A transport failure shows no message and changes no state.
    */
   public void onFailed(Exception e, String errorMsg) {
   }

   public void onSuccess(BaseResponseVo data) {
      this.onReadPlanSubmitted((ReadPlanResponseVo)data);
   }
}
