/*
 * Response with the school list as TreeListVo entries, the same item type as the province,
 * district and grade lists; stored and returned by reference, null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TreeListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 学校列表响应
 */

public class SchoolListResponseVo extends BaseResponseVo {
    private List<TreeListVo> schoolList;

    public List<TreeListVo> getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(List<TreeListVo> schoolList) {
        this.schoolList = schoolList;
    }
}
