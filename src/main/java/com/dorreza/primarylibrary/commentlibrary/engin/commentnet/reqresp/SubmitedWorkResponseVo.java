/*
 * Response that lists submitted works together with the question id they were submitted for, using
 * plain getters and setters over the two fields.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.WorkVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class SubmitedWorkResponseVo extends BaseResponseVo {
    //作品列表
    private List<WorkVo> workVoArr;
    //提交的试题id
    private Long workQuestionId;

    /**
     * Boxed Long, so this returns null when the id was never set, and unboxing that to a primitive
     * long throws NullPointerException.
     */
    public Long getWorkQuestionId() {
        return workQuestionId;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<WorkVo> getWorkVoArr() {
        return workVoArr;
    }

    public void setWorkQuestionId(Long workQuestionId) {
        this.workQuestionId = workQuestionId;
    }

    public void setWorkVoArr(List<WorkVo> workVoArr) {
        this.workVoArr = workVoArr;
    }

}
