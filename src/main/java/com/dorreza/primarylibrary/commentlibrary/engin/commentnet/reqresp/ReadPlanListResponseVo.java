/*
 * Response wrapping one page of past reading plans. The list is null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadPlanListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 历史阅读计划列表的响应，按最后一条的 timestamp 翻页
 */
public class ReadPlanListResponseVo extends BaseResponseVo {

    private List<ReadPlanListVo> readPlanListVoArr;

    /**
     * Hands out the stored list itself, not a copy, so callers that change it change this
     * response.
     */
    public List<ReadPlanListVo> getReadPlanListVoArr() {
        return readPlanListVoArr;
    }
}
