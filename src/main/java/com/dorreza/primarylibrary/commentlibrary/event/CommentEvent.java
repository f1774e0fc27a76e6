/*
 * Event carrying a change type, a comment id and a reply. The int fields read 0 and the reply is
 * null until set, so a report event can leave the reply null.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;

/**
 * 评论回复变更事件：type 3 新增回复，4 删除回复，5 举报；commentId 为评论id
 */
public class CommentEvent {

    private int type;
    private long commentId;
    private ReplyVo reply;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public long getCommentId() {
        return commentId;
    }

    public void setCommentId(long commentId) {
        this.commentId = commentId;
    }

    public ReplyVo getReply() {
        return reply;
    }

    public void setReply(ReplyVo reply) {
        this.reply = reply;
    }
}
