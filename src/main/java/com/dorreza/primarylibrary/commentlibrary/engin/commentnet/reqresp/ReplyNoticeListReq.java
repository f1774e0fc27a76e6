/*
 * Paged notice-list request that adds a read status value to the fields of BasePageReq.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 收到的回复通知列表请求
 */
public class ReplyNoticeListReq extends BasePageReq {

    public int readStatus;//阅读状态，见 ReadStatusEnum
}
