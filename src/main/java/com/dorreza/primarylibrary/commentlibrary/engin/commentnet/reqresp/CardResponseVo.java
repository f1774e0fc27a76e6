/*
 * Response wrapping one TeacherSchoolVo. The setter keeps the reference it is given, and the
 * getter hands back that same object, or null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TeacherSchoolVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class CardResponseVo extends BaseResponseVo {

    private TeacherSchoolVo teacherSchoolVo;

    public TeacherSchoolVo getTeacherSchoolVo() {
        return teacherSchoolVo;
    }

    public void setTeacherSchoolVo(TeacherSchoolVo teacherSchoolVo) {
        this.teacherSchoolVo = teacherSchoolVo;
    }

}
