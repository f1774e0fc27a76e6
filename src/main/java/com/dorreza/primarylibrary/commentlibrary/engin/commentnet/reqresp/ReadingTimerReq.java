/*
 * Request reporting the start of a reading session; EndReadingTimerReq reports its end.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 上报一次开始阅读请求
 */

public class ReadingTimerReq extends BaseReq {
    public Long id;
    /**
     * 活动记录ID
     */
    public Long activityRecordId;
}
