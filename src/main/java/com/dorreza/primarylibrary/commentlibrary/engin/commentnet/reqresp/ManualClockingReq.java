/*
 * Request for a manual check-in, sending the activity book id alongside the inherited BaseReq
 * fields.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 手动打卡请求
 */

public class ManualClockingReq extends BaseReq {
    public Long id;
    /**
     * 活动书籍记录id
     */
    public Long activityBookId;
}
