/*
 * Paged message request that filters by read status and an optional message sort.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 消息列表请求
 */

public class MsgListReq extends BasePageReq{

    public int readStatus;
    public Integer msgSort;
}
