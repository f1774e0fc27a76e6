/*
 * Response holding the account id to bind. getAccountId() returns a Long that stays null if never
 * set, so unboxing it needs a check.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 绑定手机号第一步（发送验证码）的响应：返回要绑定的账号id
 */
public class BindUserMsgResponseVo extends BaseResponseVo {

    /*** 账号id */
    private Long accountId;

    public Long getAccountId() {
        return accountId;
    }
}
