package com.dorreza.primarylibrary.commentlibrary.ui.card;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;

/**
 * Closes the report screen after a successful invalidation.
 */
class InvalidCardListener implements HttpResultListener<BaseResponseVo> {
    final QRLostActivity activity;

    InvalidCardListener(QRLostActivity qRLostActivity) {
        this.activity = qRLostActivity;
    }

    /**
     * Failures are dropped silently and the form stays open.
     */
    @Override
    public void onFailed(Exception ex, String message) {
    }

    @Override
    public void onSuccess(BaseResponseVo obj) {
        if (obj.isSuccess()) {
            this.activity.finish();
        }
    }
}
