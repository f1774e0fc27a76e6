/*
 * Request holding an account id, phone number, verification code and userInfoVo string, all public
 * and null unless assigned.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class BindUserMsgConfirmReq extends BaseReq {

        public Long accountId;//: 0,//儿童ID
        public String checkCode; //:"string",//验证码
        public String phoneNo; //:"string",//手机号
        public String userInfoVo; //:{}//用户账号超过3个现发的加密账号token
    }
