package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 我的评论列表接口
 */
public class MyCommentReq extends BasePageReq {

}
