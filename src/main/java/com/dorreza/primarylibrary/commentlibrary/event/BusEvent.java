/*
 * Event carrying one flag that stays false until setCommitSuccess(true) is called.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 读书笔记提交成功事件，笔记记录页收到后刷新
 */
public class BusEvent {

    private boolean commitSuccess;

    public boolean isCommitSuccess() {
        return commitSuccess;
    }

    public void setCommitSuccess(boolean commitSuccess) {
        this.commitSuccess = commitSuccess;
    }
}
