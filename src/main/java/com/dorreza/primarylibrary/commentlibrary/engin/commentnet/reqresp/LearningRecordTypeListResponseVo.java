/*
 * Response listing the types of a child's growth records as LearningRecordTypeVo entries.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.LearningRecordTypeVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 孩子的各种成长记录的类型信息
 */

public class LearningRecordTypeListResponseVo extends BaseResponseVo {

    /**
     * Stored and returned by reference and null until set, so iterating it without a null check
     * throws NullPointerException.
     */
    private List<LearningRecordTypeVo> learningRecordTypeVoArr;

    public List<LearningRecordTypeVo> getLearningRecordTypeVoArr() {
        return learningRecordTypeVoArr;
    }

    public void setLearningRecordTypeVoArr(List<LearningRecordTypeVo> learningRecordTypeVoArr) {
        this.learningRecordTypeVoArr = learningRecordTypeVoArr;
    }
}
