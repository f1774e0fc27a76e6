/*
 * Response carrying a teacher's permission entries as a list of TeacherPermissionVo. The getter
 * and setter hand the same list reference in and out without copying, and the field stays null if
 * never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.TeacherPermissionVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 获取老师权限相关信息响应
 */

public class GetTeacherPermissionResponseVo extends BaseResponseVo {
    private List<TeacherPermissionVo> teacherPermissionArr;

    public List<TeacherPermissionVo> getTeacherPermissionArr() {
        return teacherPermissionArr;
    }

    public void setTeacherPermissionArr(List<TeacherPermissionVo> teacherPermissionArr) {
        this.teacherPermissionArr = teacherPermissionArr;
    }
}
