/*
 * Applies a successful sign-in reply to the book in the plan list, then refreshes the adapter and
 * notifies its action listener. It reaches the book, holder and position through the
 * BookSignInHandler that sent the request.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.SignInResponseVo;

class SignInResultListener implements HttpResultListener {
    final BookSignInHandler parent;

    SignInResultListener(BookSignInHandler parent) {
        this.parent = parent;
    }

    public void onSignInSuccess(SignInResponseVo result) {
        if (result.isSuccess()) {
            // The book object is changed in place, so the adapter's list sees the new sign-in
            // count, flag and page count without being replaced.
            parent.book.setSignInNo(result.getSignInNo());

            parent.book.setIsSignIn(true);
            // The page count comes from the reply, not from the page picked in the dialog.
            parent.book.readPagesNo = result.readPageNo;
            // refresh rebinds every row, so the button label and the progress bar show the new
            // state.
            parent.holder.adapter.refresh();
            if (parent.holder.adapter.listener != null) {
                // The position passed is the one saved when the button was clicked.
                parent.holder.adapter.listener.onItemAction(parent.position, parent.book);
            }
        }
    }

    @Override
    public void onSuccess(BaseResponseVo result) {
        // The cast assumes the reply is a SignInResponseVo; a failed request changes nothing.
        onSignInSuccess((SignInResponseVo) result);
    }

    @Override
    public void onFailed(Exception e, String msg) {

    }
}
