/*
 * Response that carries the details of one work question.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkQuestionVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

//试题详情
public class WorkQuestionResponseVo extends BaseResponseVo {
    /**
     * Null until setWorkQuestionVo runs; the getter returns the same reference that was stored.
     */
    private WorkQuestionVo workQuestionVo;

    public WorkQuestionVo getWorkQuestionVo() {
        return workQuestionVo;
    }

    public void setWorkQuestionVo(WorkQuestionVo workQuestionVo) {
        this.workQuestionVo = workQuestionVo;
    }
}
