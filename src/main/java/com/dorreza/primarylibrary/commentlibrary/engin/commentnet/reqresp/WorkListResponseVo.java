/*
 * Response wrapping one page of works. The list is null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 作品列表的响应，按最后一条的 timestamp 翻页
 */
public class WorkListResponseVo extends BaseResponseVo {

    private List<WorkListVo> workListVoArr;

    /**
     * Returns the stored list itself rather than a copy, so changes made to it affect this
     * response.
     */
    public List<WorkListVo> getWorkListVoArr() {
        return workListVoArr;
    }
}
