/*
 * Carries the code returned by a successful WeChat authorization, set through setCode.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 微信授权成功事件，带回授权 code
 */
public class WeChatAuthEvent {

    private String code;

    public void setCode(String code) {
        this.code = code;
    }
}
