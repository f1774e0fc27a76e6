/*
 * Event carrying one flag that reads false until setClosed(true) is called.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 关闭页面事件：添加图书完成后通知添加图书页关闭
 */
public class CloseEvent {

    private boolean closed;

    public boolean isClosed() {
        return closed;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }
}
