/*
 * Event carrying one flag that reads false until setFinish(true) is called.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 结束事件：阅读计时结束时通知计时页关闭
 */
public class FinishEvent {

    private boolean finish;

    public boolean isFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
