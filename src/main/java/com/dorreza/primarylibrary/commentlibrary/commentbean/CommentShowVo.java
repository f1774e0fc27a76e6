/*
 * One comment as shown in a list: the commenter, a remark, the text and the book it targets, with
 * a getter and setter for each field and nothing computed here. ReplyNoticeVo embeds one of these
 * as the comment that was replied to.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 我的评论。
 */
public class CommentShowVo {

    private AccountVo accountVo;
    /**
     * Read and written only through getUserRemark and setUserRemark.
     */
    private String userRemark;
    private String content;
    /** 被评论的对象（图书） */
    private CommentTargetVo commentTargetVo;
    /** 分页游标 */
    private Long timestamp;

    public AccountVo getAccountVo() {
        return accountVo;
    }

    public String getUserRemark() {
        return userRemark;
    }

    public String getContent() {
        return content;
    }

    public CommentTargetVo getCommentTargetVo() {
        return commentTargetVo;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setAccountVo(AccountVo accountVo) {
        this.accountVo = accountVo;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCommentTargetVo(CommentTargetVo commentTargetVo) {
        this.commentTargetVo = commentTargetVo;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
