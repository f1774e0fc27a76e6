/*
 * Request holding a phone number, verification code, two password strings and a userInfoVo string;
 * nothing here links password to realPassword.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class BindUserPassWordReq extends BaseReq {

    public String checkCode; //:"string",//手机验证码
    public String password; //:"string",//密码
    public String phoneNo; //:"string",//手机号
    public String realPassword; //:"string",//真实密码
    public String userInfoVo; //:{}//用户账号超过3个现发的加密账号
}
