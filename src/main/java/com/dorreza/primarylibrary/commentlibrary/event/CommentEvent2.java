/*
 * Event carrying a change type, a submission id and a reply. Type and id read 0 and the reply is
 * null until set, so receivers should check the type before using the reply.
 */
package com.dorreza.primarylibrary.commentlibrary.event;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReplyVo;

/**
 * 作品提交记录的回复变更事件：type 1 新增回复，2 删除回复；commentId 为被回复的提交记录id
 */
public class CommentEvent2 {

    private int type;
    private long commentId;
    private ReplyVo replyVo;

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

    public ReplyVo getReplyVo() {
        return replyVo;
    }

    public void setReplyVo(ReplyVo replyVo) {
        this.replyVo = replyVo;
    }
}
