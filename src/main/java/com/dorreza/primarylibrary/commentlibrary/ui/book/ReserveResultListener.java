/*
 * Takes the reserve request's result for BookDetailsActivity. Both success and failure hide the
 * loading dialog. A successful response also passes its reserve and stock counts to
 * updateSubscribeButton.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReserveResponseVo;

class ReserveResultListener implements HttpResultListener {
    final BookDetailsActivity activity;

    ReserveResultListener(BookDetailsActivity bookDetailsActivity) {
        activity = bookDetailsActivity;
    }

    @Override
    public void onSuccess(BaseResponseVo resultObj) {
        // The response is cast to ReserveResponseVo before being handled.
        onReserveLoaded((ReserveResponseVo) resultObj);
    }

    public void onReserveLoaded(ReserveResponseVo response) {
        // The loading dialog is dismissed once the server responds, whatever the result.
        activity.hideLoading();
        if (response.isSuccess()){
            activity.updateSubscribeButton(response.getReserveNo(),response.getStockNo());
        }
    }

    @Override
    public void onFailed(Exception e, String errorMessage) {
        // A failed request still hides the dialog and leaves the button as it was.
        activity.hideLoading();
    }
}
