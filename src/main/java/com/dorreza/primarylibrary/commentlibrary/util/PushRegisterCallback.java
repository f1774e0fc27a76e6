/*
 * Receives the result of the push-id upload started by PushRegistrar and does nothing on either
 * success or failure, so the outcome is not reported anywhere.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;

class PushRegisterCallback implements HttpResultListener<BaseResponseVo> {
    final PushRegistrar owner;

    PushRegisterCallback(PushRegistrar owner) {
        this.owner = owner;
    }
    @Override
    public void onFailed(Exception e, String error) {

    }

    @Override
    public void onSuccess(BaseResponseVo rep) {

    }
}
