/*
 * Response carrying one reading plan after a query or change. getReadPlanVo() returns null if the
 * plan was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadPlanVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 阅读计划的响应（查询、加入、删除计划中的书）
 */
public class ReadPlanResponseVo extends BaseResponseVo {

    private ReadPlanVo readPlanVo;

    public ReadPlanVo getReadPlanVo() {
        return readPlanVo;
    }
}
