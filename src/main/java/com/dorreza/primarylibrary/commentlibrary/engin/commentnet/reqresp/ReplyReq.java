/*
 * Request body for posting a reply. id is a Long and stays null unless set, while contentType
 * defaults to 0.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 回复评论
 */
public class ReplyReq extends BaseReq {

    public Long id;//评论ID
    public int contentType;//内容类型
    public String content;//回复内容
}
