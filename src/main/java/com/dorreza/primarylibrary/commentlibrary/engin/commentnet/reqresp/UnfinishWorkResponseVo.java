/*
 * Response listing works not yet finished. The list is null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 未完成作品列表的响应
 */
public class UnfinishWorkResponseVo extends BaseResponseVo {

    private List<WorkListVo> workListVoArr;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this
     * response.
     */
    public List<WorkListVo> getWorkListVoArr() {
        return workListVoArr;
    }
}
