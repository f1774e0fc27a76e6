/*
 * Request that sends the JPush ID as a single string.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class JpushReq extends BaseReq{
    /**
     * 极光ID号
     * */
    public String jpushId;
}
