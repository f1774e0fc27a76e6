/*
 * Event with two independent flags, both false by default. A single event may ask for a reload,
 * for closing, or for both.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 网页刷新事件：refresh 重新加载网页，finish 关闭网页
 */
public class RefreshEvent {

    private boolean refresh;
    private boolean finish;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
