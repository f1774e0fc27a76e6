/*
 * Response with the grade list as TreeListVo entries, the same item type the province, district
 * and school list responses use; one private field behind a getter and setter.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TreeListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 年级列表响应
 */

public class GradeListResponseVo extends BaseResponseVo {
    private List<TreeListVo> gradeList;

    public List<TreeListVo> getGradeList() {
        return gradeList;
    }

    public void setGradeList(List<TreeListVo> gradeList) {
        this.gradeList = gradeList;
    }
}
