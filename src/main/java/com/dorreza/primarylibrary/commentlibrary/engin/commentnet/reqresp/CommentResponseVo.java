/*
 * Response wrapping a single comment. The field has only a getter, so getCommentVo() returns null
 * if the comment was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 单条评论的响应（发表评论、按id查询评论）
 */
public class CommentResponseVo extends BaseResponseVo {

    private CommentVo commentVo;

    public CommentVo getCommentVo() {
        return commentVo;
    }
}
