/*
 * Takes the book request's result for BookDetailsActivity. onSuccess casts the response to
 * BookResponseVo and hands it to bindBookData only when it reports success. Unsuccessful responses
 * and failures leave the screen unchanged.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BookResponseVo;

class BookInfoListener implements HttpResultListener {

    final BookDetailsActivity activity;

    BookInfoListener(BookDetailsActivity bookDetailsActivity) {
        activity = bookDetailsActivity;
    }

    public void onBookLoaded(BookResponseVo response) {
        if (response.isSuccess()){
            activity.bindBookData(response);
        }
    }

    @Override
    public void onSuccess(BaseResponseVo resultObj) {
        // The cast assumes this request produced a BookResponseVo.
        onBookLoaded((BookResponseVo) resultObj);
    }

    @Override
    public void onFailed(Exception e, String errorMessage) {

    }
}
