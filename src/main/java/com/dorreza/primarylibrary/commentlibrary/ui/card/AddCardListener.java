/*
 * Handles the reply to an add-card request. A successful response closes QRAddCardActivity. An
 * unsuccessful response or a network failure leaves the screen open and shows no message.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.card;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UnCardResponseVo;

class AddCardListener implements HttpResultListener {
    final QRAddCardActivity activity;

    AddCardListener(QRAddCardActivity activity2) {
        this.activity = activity2;
    }

    public void handleResult(UnCardResponseVo response) {
        if (response.isSuccess()) {
            this.activity.finish();
        }
    }

    @Override
    public void onFailed(Exception ex, String message) {
    }

    @Override
    public void onSuccess(BaseResponseVo obj) {
        // The listener is raw, so obj is cast here, and a response of any other type throws
        // ClassCastException.
        handleResult((UnCardResponseVo) obj);
    }
}
