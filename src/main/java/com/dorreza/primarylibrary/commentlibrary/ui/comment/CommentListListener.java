/*
 * Applies one page of a book's comment list to CommentActivity. It appends to or replaces the
 * shared list, advances pageNo and redraws the header, and a network failure shows LoadUtil's
 * error state.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentListResponseVo;

class CommentListListener implements HttpResultListener {
    final CommentActivity activity;
    final boolean refresh;

    CommentListListener(CommentActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    public void handleCommentList(CommentListResponseVo result) {
        activity.loadUtil.showContent();
        if (result.isSuccess()) {
            // For example, a fresh load sends pageNo 0 and success makes it 1, so the next append
            // asks for page 1.
            activity.pageNo++;
            if (refresh) {
                activity.comments.addAll(result.commentVoArr);
            } else
                activity.comments = result.commentVoArr;

            // Content is shown first and then swapped for the error view when the resulting list
            // is empty.
            if (activity.comments.size() == 0) {
                activity.loadUtil.showError();
            }
            activity.header.showComments(activity.comments);
        }
    }

    @Override
    public void onFailed(Exception e, String error) {
        activity.loadUtil.showError();
    }

    @Override
    public void onSuccess(BaseResponseVo result) {
        handleCommentList((CommentListResponseVo) result);
    }
}
