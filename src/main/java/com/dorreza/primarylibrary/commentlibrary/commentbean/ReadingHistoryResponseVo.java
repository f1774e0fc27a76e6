/*
 * Pairs an Integer pageRecordNo with a list of ReadingHistoryVo entries; the accessors only store
 * and return them.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class ReadingHistoryResponseVo extends BaseResponseVo{
    private Integer pageRecordNo;
    private List<ReadingHistoryVo> readingHistoryVoArr;

    public Integer getPageRecordNo() {
        return pageRecordNo;
    }

    /**
     * Returns the live list, so edits a caller makes to it show up in this response object.
     */
    public List<ReadingHistoryVo> getReadingHistoryVoArr() {
        return readingHistoryVoArr;
    }

    public void setPageRecordNo(Integer pageRecordNo) {
        this.pageRecordNo = pageRecordNo;
    }

    public void setReadingHistoryVoArr(List<ReadingHistoryVo> readingHistoryVoArr) {
        this.readingHistoryVoArr = readingHistoryVoArr;
    }
}
