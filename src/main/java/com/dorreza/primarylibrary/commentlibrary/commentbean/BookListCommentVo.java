/*
 * One comment on a book list; id has no setter, while accountVo, content and time are public
 * fields used directly.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 书单的一条评论。
 */
public class BookListCommentVo {

    /** 评论id */
    private Long id;

    /** 分页游标 */
    private Long timestamp;

    /** 评论人 */
    public AccountVo accountVo;
    public String content;
    public String time;

    public Long getId() {
        return id;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
