/*
 * Holds one serializable reply: id is private behind a getter and setter, while the other four
 * fields are public and set directly.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * 回复。
 */
public class ReplyVo implements Serializable {

    private Long id;
    /** 分页游标 */
    public Long timestamp;
    /** 回复人 */
    public AccountVo issAccountVo;
    public String content;
    public String time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
