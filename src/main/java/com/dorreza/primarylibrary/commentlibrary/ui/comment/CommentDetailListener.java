/*
 * Handles the response for a single comment: it stores the comment on CommentActivity, shows it in
 * the header and sets the reply paging cursor. Failures are ignored and leave the screen as it
 * was.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.CommentResponseVo;

class CommentDetailListener implements HttpResultListener {
    final CommentActivity activity;

    CommentDetailListener(CommentActivity activity) {
        this.activity = activity;
    }

    public void handleCommentDetail(CommentResponseVo result) {
        if (result.isSuccess()) {
            activity.comment = result.getCommentVo();
            activity.header.showComment(activity.comment);
            // For example, if the detail arrives with three replies, timestamp becomes the third
            // reply's timestamp, so the next append request asks for replies after it. With no
            // replies, timestamp keeps its previous value.
            if(activity.comment.replyVoArr!=null && activity.comment.replyVoArr.size()>0){
                ReplyVo replyVo= activity.comment.replyVoArr.get(activity.comment.replyVoArr.size()-1);
                activity.timestamp =replyVo.timestamp;
            }
        }
    }

    @Override
    public void onFailed(Exception e, String error) {
    }

    @Override
    public void onSuccess(BaseResponseVo result) {
        handleCommentDetail((CommentResponseVo) result);
    }
}
