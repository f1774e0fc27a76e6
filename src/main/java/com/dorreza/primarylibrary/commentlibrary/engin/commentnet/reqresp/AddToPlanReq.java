/*
 * Request holding the plan items to add as one string.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class AddToPlanReq extends BaseReq {
    public String addPlanArr;
}
