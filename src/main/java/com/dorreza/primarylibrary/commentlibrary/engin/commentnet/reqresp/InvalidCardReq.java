/*
 * Request marking a shiny card invalid, giving its ID, a remark and a reason.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class InvalidCardReq extends BaseReq{
    public String shinyCardid;
    public String remark;
    public String reason;
}
