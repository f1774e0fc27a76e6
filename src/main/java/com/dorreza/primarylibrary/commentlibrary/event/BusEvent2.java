/*
 * Event carrying a change type and a post id. Both default to 0 until their setters are called.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

/**
 * 阅读圈帖子变更事件（发给阅读圈列表）：type 为变更类型，id 为帖子id
 */
public class BusEvent2 {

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
