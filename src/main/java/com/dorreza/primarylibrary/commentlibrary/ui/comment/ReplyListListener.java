/*
 * Applies a page of replies to the comment held by CommentActivity. It appends to or replaces that
 * comment's reply list, moves the timestamp cursor to the last reply and redraws the header.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReplyListResponseVo;

import java.util.List;

class ReplyListListener implements HttpResultListener {
    final CommentActivity activity;
    final boolean refresh;

    ReplyListListener(CommentActivity activity, boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    public void handleReplyList(com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReplyListResponseVo result) {
        activity.loadUtil.showContent();
        if (result.isSuccess()) {
            List<ReplyVo> replySur = result.getReplyVoArr();
            // An empty or missing page changes nothing, not even the cursor, so a later append
            // sends the same request again. This relies on CommentDetailListener having already
            // set activity.comment.
            if (replySur != null && replySur.size() > 0) {
                activity.timestamp = replySur.get(replySur.size() - 1).timestamp;
                if (refresh) {
                    activity.comment.replyVoArr.addAll(replySur);
                } else
                    activity.comment.replyVoArr = replySur;
                activity.header.showComment(activity.comment);
            }
        }

    }

    @Override
    public void onFailed(Exception e, String error) {
        // A failed request shows LoadUtil's error state, from which onRetry restarts reply loading
        // at timestamp 0.
        activity.loadUtil.showError();
    }

    @Override
    public void onSuccess(BaseResponseVo result) {
        handleReplyList((com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.ReplyListResponseVo) result);
    }
}
