/*
 * Paged reply-list request that adds a content type to the fields of BasePageReq.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 评论的回复列表请求
 */
public class ReplyListReq extends BasePageReq {

    public int contentType;//内容类型
}
