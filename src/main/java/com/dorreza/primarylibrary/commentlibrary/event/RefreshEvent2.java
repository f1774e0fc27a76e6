/*
 * Event carrying one flag that stays false until setRefresh(true) is called.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 当前阅读书籍已切换，签到页重新读取书籍
 */
public class RefreshEvent2 {

    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
