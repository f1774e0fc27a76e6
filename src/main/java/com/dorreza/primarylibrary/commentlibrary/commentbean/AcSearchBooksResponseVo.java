/*
 * Response body for a book search, adding a list of ActivityBookListVo entries to the common
 * BaseResponseVo fields; the list stays null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class AcSearchBooksResponseVo extends BaseResponseVo {
    private List<ActivityBookListVo> studentBookVoArr;


    public List<ActivityBookListVo> getStudentBookVoArr() {
        return studentBookVoArr;
    }

    public void setStudentBookVoArr(List<ActivityBookListVo> studentBookVoArr) {
        this.studentBookVoArr = studentBookVoArr;
    }
}
