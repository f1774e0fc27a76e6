/*
 * Receives the result of submitting InterestTagDialog's selected tags. On success it passes the
 * tag list returned in the response to the dialog's InterestSelectListener.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UpdateInterestTagResp;

class TagUpdateListener implements HttpResultListener {
    final InterestTagDialog dialog;

    TagUpdateListener(final InterestTagDialog interesttagdialog) {
        super();
        dialog = interesttagdialog;
    }

    @Override
    public void onFailed(Exception exception, String errorMsg) {
    }

    public void handleUpdateResponse(UpdateInterestTagResp updateInterestTagResp) {
        if(updateInterestTagResp.isSuccess()){

            // The dialog submits only when its listener is set, so a listener is expected here;
            // failures and unsuccessful responses never reach it.
            dialog.listener.onTagsSelected(updateInterestTagResp.bookLabelVoArr);
        }
    }

    @Override
    public void onSuccess(BaseResponseVo baseResponseVo) {
        handleUpdateResponse((UpdateInterestTagResp) baseResponseVo);
    }

}
