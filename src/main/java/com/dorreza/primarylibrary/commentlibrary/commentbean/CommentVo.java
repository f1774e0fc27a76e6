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

    public Long getId() {
        return id;
    }

    public List<ReplyVo> getReplyVoArr() {
        return replyVoArr;
    }
}
