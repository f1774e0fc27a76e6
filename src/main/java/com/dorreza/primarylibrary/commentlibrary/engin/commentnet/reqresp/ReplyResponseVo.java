/*
 * Response carrying the newly created reply. getReplyVo() returns null if the reply was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 回复评论的响应：返回新的回复
 */
public class ReplyResponseVo extends BaseResponseVo {

    private ReplyVo replyVo;

    public ReplyVo getReplyVo() {
        return replyVo;
    }
}
