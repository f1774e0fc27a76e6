/*
 * Paged request for the borrowed list; its boxed Integer fields may stay null when not given.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 已借列表
 */
public class BorrowedListReq extends BaseReq{

    public Long id;         // 用户或学生id

    public Integer rowSize; //每页行数,默认50 可传递

    public Integer pageRecordNo; //翻页指定上一页的记录ID

    public Long timestamp;


}
