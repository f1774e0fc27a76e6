/*
 * Handles the reply to invalidating a card from QRLostActivity. A successful response finishes the
 * activity. The generic type lets onSuccess read the response without a cast.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.card;

import com.dorreza.primarylibrary.StringRes;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;

class InvalidCardListener implements HttpResultListener<BaseResponseVo> {
    final QRLostActivity activity;

    InvalidCardListener(QRLostActivity qRLostActivity) {
        this.activity = qRLostActivity;
    }

    /**
     * A failure is told to the user and the form stays open.
     */
    @Override
    public void onFailed(Exception ex, String message) {
        ToastUtil.showToast(this.activity.getString(StringRes.operate_fail));
    }

    @Override
    public void onSuccess(BaseResponseVo obj) {
        // A reply that arrives but reports no success is ignored without a message, unlike a
        // transport failure.
        if (obj.isSuccess()) {
            this.activity.finish();
        }
    }
}
