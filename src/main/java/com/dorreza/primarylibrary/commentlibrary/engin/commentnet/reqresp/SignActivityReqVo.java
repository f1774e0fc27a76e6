/*
 * Sign-in activity request with record and book ids; its start and end times are Strings, unlike
 * the Long timestamps of DailyRecordListReq.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 签到活动
 *
 */

public class SignActivityReqVo extends BaseReq {
    public Long id;
    public Long activityRecordId;
    public Long activityBookId;
    public String signStartTime;
    public String signEndTime;
    public Integer signNo;
}
