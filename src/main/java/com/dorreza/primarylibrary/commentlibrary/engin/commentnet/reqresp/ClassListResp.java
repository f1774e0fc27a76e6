/*
 * Response for the class list, where classes come grouped under grade objects in one public list.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.GradeVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 班级列表
 */

public class ClassListResp extends BaseResponseVo {
    public List<GradeVo> gradeVoArr;
}
