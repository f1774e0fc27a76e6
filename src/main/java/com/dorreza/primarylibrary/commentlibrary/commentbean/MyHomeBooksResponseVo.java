/*
 * Response listing a student's books as ActivityBookListVo entries under the key studentBookVoArr.
 * The sample gives lastReadDate as a date string, and the list is null until it is set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class MyHomeBooksResponseVo extends BaseResponseVo {


    /**
     * studentBookVoArr : [{"id":1,"status":11,"pickBookNum":10,"lastReadDate":"2018-09-12"}]
     */

    private List<ActivityBookListVo> studentBookVoArr;

    public List<ActivityBookListVo> getStudentBookVoArr() {
        return studentBookVoArr;
    }

    public void setStudentBookVoArr(List<ActivityBookListVo> studentBookVoArr) {
        this.studentBookVoArr = studentBookVoArr;
    }


}
