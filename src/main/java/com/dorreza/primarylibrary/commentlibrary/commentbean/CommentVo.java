/*
 * A comment with its author, replies, text, time and score, in public fields with two getters;
 * Serializable. replyNo is stored separately from replyVoArr, and nothing here keeps the two in
 * step.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;
import java.util.List;

/**
 * 评论。
 */
public class CommentVo implements Serializable {

    public Long id;
    public AccountVo accountVo;
    /** 回复数 */
    public Integer replyNo;
    public List<ReplyVo> replyVoArr;
    public String content;
    public String time;
    /** 评分，10 分制 */
    public Integer markNo;

    public Long getId() {
        return id;
    }

    public List<ReplyVo> getReplyVoArr() {
        return replyVoArr;
    }
}
