package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 按书名搜索图书
 */
public class SearchBookReq extends BasePageReq {

    public Long id;//用户ID
    public String name;//书名关键字
}
