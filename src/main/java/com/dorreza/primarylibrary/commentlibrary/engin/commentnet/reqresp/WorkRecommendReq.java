/*
 * Request that sends a recommend or cancel-recommend code.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class WorkRecommendReq extends BaseReq {
    //推荐类型 1推荐 2取消推荐
    public int recommendType;
}
