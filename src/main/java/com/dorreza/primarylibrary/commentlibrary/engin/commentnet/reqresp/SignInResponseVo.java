/*
 * Response after a reading-plan check-in. readPageNo is a public int that reads 0 when unset,
 * while signInNo is a boxed Integer that can be null.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 阅读计划中书籍签到的响应：签到次数和服务器记下的已读页数
 */
public class SignInResponseVo extends BaseResponseVo {

    /*** 已读页数 */
    public int readPageNo;

    /*** 签到次数 */
    private Integer signInNo;

    public Integer getSignInNo() {
        return signInNo;
    }
}
