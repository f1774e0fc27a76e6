/*
 * Adds one public String, addPlanArr, to BasePageReq; it is set directly and has no accessor.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.BasePageReq;

/**
 *	再读活动书籍
 */
public class RereadActivityBookReq extends BasePageReq{
    public String addPlanArr;
}
