/*
 * Request holding a card id, a nullable lostReasonType code and a free-text reason.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class CardLostReq extends BaseReq{
    public Long id;//报失的卡ID
    public Integer lostReasonType;
    public String reason;//": "String" //reason
}
