package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 每日记录列表请求
 */

public class DailyRecordListReq extends BasePageReq {
    /**
     * 开始时间，时间戳
     */
    public Long startTime;

    /**
     * 结束时间，时间戳
     */
    public Long endTime;
}
