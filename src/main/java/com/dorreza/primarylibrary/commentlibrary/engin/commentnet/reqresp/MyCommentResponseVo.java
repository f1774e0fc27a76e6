/*
 * Response wrapping one page of the user's comments. The list is null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.CommentShowVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 我的评论列表的响应，按最后一条的 timestamp 翻页
 */
public class MyCommentResponseVo extends BaseResponseVo {

    private List<CommentShowVo> commentShowVoArr;

    /**
     * Returns the stored list itself rather than a copy, so changes to it show in this response.
     */
    public List<CommentShowVo> getCommentShowVoArr() {
        return commentShowVoArr;
    }
}
