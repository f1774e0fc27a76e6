/*
 * Response wrapping one page of reply and like notices. The list is null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyNoticeVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 收到的回复/点赞通知列表响应，按最后一条的 timestamp 翻页
 */
public class ReplyNoticeListResponseVo extends BaseResponseVo {

    private List<ReplyNoticeVo> replyNoticeVoArr;

    /**
     * Returns the stored list itself, not a copy, so any changes made to it show in this response.
     */
    public List<ReplyNoticeVo> getReplyNoticeVoArr() {
        return replyNoticeVoArr;
    }
}
