/*
 * One notice about a reply or a like. It carries who acted, the comment concerned, the notice
 * type, text, time and a paging timestamp, with a getter and setter for every field. The type is a
 * boxed Integer, so a missing type stays null and must be checked before unboxing or comparing
 * with ==.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 收到的回复、点赞通知。
 */
public class ReplyNoticeVo {

    /**
     * Id of the reply; boxed, so it may be null.
     */
    private Long replyId;
    private AccountVo accountVo;
    /** 被回复的评论 */
    private CommentShowVo commentShowVo;
    /** 见 ReplyNoticeTypeEnum */
    private Integer replyNoticeType;
    private String content;
    /**
     * Kept as received text; nothing here formats or parses it.
     */
    private String time;
    /** 分页游标 */
    private Long timestamp;

    public Long getReplyId() {
        return replyId;
    }

    public AccountVo getAccountVo() {
        return accountVo;
    }

    public CommentShowVo getCommentShowVo() {
        return commentShowVo;
    }

    public Integer getReplyNoticeType() {
        return replyNoticeType;
    }

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setReplyId(Long replyId) {
        this.replyId = replyId;
    }

    public void setAccountVo(AccountVo accountVo) {
        this.accountVo = accountVo;
    }

    public void setCommentShowVo(CommentShowVo commentShowVo) {
        this.commentShowVo = commentShowVo;
    }

    public void setReplyNoticeType(Integer replyNoticeType) {
        this.replyNoticeType = replyNoticeType;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
