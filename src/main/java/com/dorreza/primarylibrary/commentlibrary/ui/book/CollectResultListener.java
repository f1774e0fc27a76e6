/*
 * Takes the collect request's result for BookDetailsActivity. When the response succeeds, it
 * redraws the collect button from the action it was created with. Failures change nothing.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BookResponseVo;

class CollectResultListener implements HttpResultListener {

    final BookDetailsActivity activity;
    final int collectAction;

    CollectResultListener(BookDetailsActivity bookDetailsActivity, int action) {
        activity = bookDetailsActivity;
        collectAction = action;
    }

    public void onCollectResult(BookResponseVo vo) {
        if (vo.isSuccess()){
            // Action 1 means the book is now collected. Any other value, such as 2, redraws the
            // button as not collected: action 2 calls updateCollectButton(false).
            activity.updateCollectButton(collectAction == 1 ? true : false);
        }
    }

    @Override
    public void onSuccess(BaseResponseVo resultObj) {
        onCollectResult((BookResponseVo) resultObj);
    }

    @Override
    public void onFailed(Exception e, String errorMessage) {
    }
}
