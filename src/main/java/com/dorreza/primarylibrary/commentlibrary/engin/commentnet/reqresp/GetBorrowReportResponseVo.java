/*
 * Response carrying the rows of a borrowing report as a list of ReportListVo; the getter returns
 * the stored list itself, so changes a caller makes to it show up in this object.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReportListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 借阅报表响应
 */

public class GetBorrowReportResponseVo extends BaseResponseVo {
    private List<ReportListVo> borrowReportArr;

    public List<ReportListVo> getBorrowReportArr() {
        return borrowReportArr;
    }

    public void setBorrowReportArr(List<ReportListVo> borrowReportArr) {
        this.borrowReportArr = borrowReportArr;
    }
}
