/*
 * Response bean holding a list of ActivityBookListVo results on top of BaseResponseVo. The list
 * stays null until set, so callers must tell null apart from an empty list.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 根据ISBN查询图书信息
 */
public class SxjAcSearchBooksResponseVo extends BaseResponseVo {

    private List<ActivityBookListVo> studentBookVoArr	;

    public List<ActivityBookListVo> getStudentBookVoArr() {
        return studentBookVoArr;
    }

    public void setStudentBookVoArr(List<ActivityBookListVo> studentBookVoArr) {
        this.studentBookVoArr = studentBookVoArr;
    }
}
