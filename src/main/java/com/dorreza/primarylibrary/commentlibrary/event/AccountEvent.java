/*
 * Event carrying one int type, which reads 0 until setType is called.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 账号信息变更事件：type 1 表示手机号已更换，账号管理页收到后重新加载
 */
public class AccountEvent {

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
