/*
 * Request removing a book from a student's plan, with its add channel and a checked page number.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class DeletePlanReq extends BaseReq {
    public Long id;//学生ID,默认查询当前用户所选的学生列表
    public int addBookChannel;//是否自由添加(1:算法抓取,2:自由添加),默认为2
    public Long bookId;//书籍ID
    public int readPageNo;//核对阅读的页码:默认为0
}
