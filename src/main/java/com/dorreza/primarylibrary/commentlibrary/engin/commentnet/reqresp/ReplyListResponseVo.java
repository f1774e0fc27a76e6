/*
 * Response wrapping one page of replies. The list is null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 评论的回复列表响应，按最后一条的 timestamp 翻页
 */
public class ReplyListResponseVo extends BaseResponseVo {

    private List<ReplyVo> replyVoArr;

    /**
     * Returns the stored list itself rather than a copy, so edits to it show in this response.
     */
    public List<ReplyVo> getReplyVoArr() {
        return replyVoArr;
    }
}
