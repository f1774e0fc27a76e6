/*
 * Event carrying a type, an id and a reply. replyVo has no setter here, so it stays null for a
 * message built with only setType and setId.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;

/**
 * 帖子详情页消息：type 6 帖子被举报，其它为回复变更（id 为评论id，replyVo 为回复）
 */
public class BusMessage {

    private int type;
    private long id;
    private ReplyVo replyVo;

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

    public ReplyVo getReplyVo() {
        return replyVo;
    }
}
