package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class LoginReq extends BaseReq {

    /**        登入名
     */
    public String account;

    /**        密码
     * */
    public String password;

    /**       类型  loginType 类型 0-手机 1-第三方qq 2-第三方微信
     * */
    public int loginType;
}
