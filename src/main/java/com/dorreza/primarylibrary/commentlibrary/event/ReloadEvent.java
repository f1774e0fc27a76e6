/*
 * Event carrying one flag that reads false until setReload(true) is called.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 重新加载事件：新建图书后，图书搜索页重新搜索
 */
public class ReloadEvent {

    private boolean reload;

    public boolean isReload() {
        return reload;
    }

    public void setReload(boolean reload) {
        this.reload = reload;
    }
}
