/*
 * Request that reports the end of a reading session; both ids are nullable Longs.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 上报一次结束阅读请求
 */

public class EndReadingTimerReq extends BaseReq {
    public Long id;
    public Long activityBookId;
}
