/*
 * Response holding account details and a list of teacher-school records, each stored by reference
 * through plain getters and setters. Either field stays null until it is set. The getter returns
 * the stored list itself, so any changes callers make to it show through.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.TeacherSchoolVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class MeResponseVo extends BaseResponseVo {

    private AccountVo accountVo;

    private List<TeacherSchoolVo> teacherSchoolVoArr;

    public AccountVo getAccountVo() {
        return accountVo;
    }

    public List<TeacherSchoolVo> getTeacherSchoolVoArr() {
        return teacherSchoolVoArr;
    }

    public void setAccountVo(AccountVo accountVo) {
        this.accountVo = accountVo;
    }

    public void setTeacherSchoolVoArr(List<TeacherSchoolVo> teacherSchoolVoArr) {
        this.teacherSchoolVoArr = teacherSchoolVoArr;
    }
}
