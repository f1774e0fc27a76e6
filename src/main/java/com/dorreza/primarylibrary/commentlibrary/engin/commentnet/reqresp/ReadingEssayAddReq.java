/*
 * Request that opens a new reading reflection for a check-in; both ids are nullable Longs.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 阅读打卡 新建读后感请求
 */
public class ReadingEssayAddReq extends BaseReq {
    public Long id;

    /**
     * 签到单记录ID
     */
    public Long signRecordId;
}
