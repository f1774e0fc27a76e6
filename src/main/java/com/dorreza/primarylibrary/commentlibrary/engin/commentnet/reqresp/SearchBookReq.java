package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 按书名搜索图书
 */
public class SearchBookReq extends BasePageReq {

    // 用户ID: BasePageReq.id (a second field named id here makes Gson refuse the request)
    public String name;//书名关键字
}
