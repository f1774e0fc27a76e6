/*
 * Response holding the new login token. The field has only a getter and is null if it was never
 * set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 绑定手机号并设置密码的响应：返回新的登录token
 */
public class BindUserPassWordResponseVo extends BaseResponseVo {

    /*** 登录token */
    private String token;

    public String getToken() {
        return token;
    }
}
