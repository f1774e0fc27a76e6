package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 借阅报表请求
 */

public class GetBorrowReportReq extends BaseReq {
    //管理员级别类型，班级 =1，年级 =2，学校=3，片= 4，区=5，市=6
    public int schoolAdminLevelType;
}
