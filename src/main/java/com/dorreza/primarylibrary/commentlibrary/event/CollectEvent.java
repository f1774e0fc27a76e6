/*
 * Event carrying a collect state and a post id. Both read 0 until set, and 0 matches neither
 * state.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 帖子收藏变更事件：type 1 收藏，2 取消收藏；id 为帖子id
 */
public class CollectEvent {

    private int type;
    private long id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }
}
