/*
 * Request carrying a phone number and a userInfoVo string, both null until assigned.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class BindUserMsgReq extends BaseReq {

    public String phoneNo; //:"string",//手机号
    public String userInfoVo; //:{}//用户账号超过3个现发的加密账号token
}
