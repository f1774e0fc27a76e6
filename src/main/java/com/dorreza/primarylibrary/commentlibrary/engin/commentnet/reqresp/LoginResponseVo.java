/*
 * Login response whose only field is the login token string.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class LoginResponseVo extends BaseResponseVo {

    /**
     * 登录token
     */
    public String token;
}
