/*
 * Request for advertisements, selecting which kind by the integer advertType.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 广告接口的请求对象
 */
public class AdverReq extends BaseReq {

    public int advertType;
}
