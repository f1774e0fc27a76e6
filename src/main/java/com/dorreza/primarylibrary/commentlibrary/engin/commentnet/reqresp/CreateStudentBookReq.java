package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 创建自定义图书
 */

public class CreateStudentBookReq extends BaseReq {

    /**
     * 图书名称
     */
    public String name;

    /**
     * 作者
     */
    public String author;

    /**
     * 出版社
     */
    public String publishing;

    /**
     * 简介
     */
    public String introduction;

    /**
     * 总页数
     */
    public Integer pageNo;

    /**
     * 总字数
     */
    public Integer wordCount;

    /**
     * isbn
     */
    public String isbn;

    /**
     * 图书封面路径，相对路劲（扫码创建需要）
     */
    public String fileUrl;

}
