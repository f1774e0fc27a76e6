/*
 * Request that carries the login code as its only field.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class WxLoginReq extends BaseReq{

    //微信登录code
    public String code;
}
