/*
 * Event carrying one flag that stays false until setRefresh(true) is called.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 项目作品已提交，项目详情页刷新任务列表
 */
public class RefreshEvent3 {

    private boolean refresh;

    public boolean isRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
