/*
 * Response pairing a work with its question data. Each getter returns null independently when its
 * field was never set, so callers check both.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkQuestionVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 按id查询作品的响应：作品和它的题目
 */
public class WorkGetResponseVo extends BaseResponseVo {

    private WorkVo work;
    private WorkQuestionVo workQuestionVo;

    public WorkVo getWork() {
        return work;
    }

    public WorkQuestionVo getWorkQuestionVo() {
        return workQuestionVo;
    }
}
