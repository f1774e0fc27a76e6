/*
 * Event with two independent flags. Both start false and are set separately, so one event can
 * carry either flag, both or neither.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 书单评论数变更事件：新增或删除了一条评论
 */
public class CommentChangedEvent {

    private boolean added;
    private boolean deleted;

    public boolean isAdded() {
        return added;
    }

    public void setAdded(boolean added) {
        this.added = added;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }
}
