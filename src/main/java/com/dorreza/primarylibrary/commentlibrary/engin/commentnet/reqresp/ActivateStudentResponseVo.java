/*
 * Wraps a single StudentActivateVo in a BaseResponseVo subclass. The getter returns whatever
 * reference the setter last stored, or null until set, with no copying or checks.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentActivateVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class ActivateStudentResponseVo extends BaseResponseVo{

    private StudentActivateVo studentActivateVo;

    public StudentActivateVo getStudentActivateVo() {
        return studentActivateVo;
    }

    public void setStudentActivateVo(StudentActivateVo studentActivateVo) {
        this.studentActivateVo = studentActivateVo;
    }
}
