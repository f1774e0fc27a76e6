package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * Valid clickStatisticsType values run from 1 to 8, as the field comment lists.
 */
public class ClickStatisticsReq extends BasePageReq {

    public Integer clickStatisticsType; //: false //1:目录,2:阅读计划,3:图文答疑,4：图文课程,5：圈子 6：亲子共读 7:单元考试 8：推广位
}
