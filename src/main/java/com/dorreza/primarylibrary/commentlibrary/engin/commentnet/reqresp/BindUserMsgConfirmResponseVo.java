/*
 * Response for a phone-binding confirmation, holding an account, a jumpState code, a student id
 * and student list, a token and user info. Each is set and read through plain accessors with no
 * validation, and each is null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.UserInfoVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class BindUserMsgConfirmResponseVo extends BaseResponseVo {


    private AccountVo accountVo;//: {},
    /**
     * Boxed Integer, so callers must handle null before comparing it to 0, 1 or 2, because
     * unboxing a null throws NullPointerException.
     */
    private Integer jumpState;//"：0,//跳转的区分 @业务 0 //0是创建账号成功 1是需要跳转到邀请码页面  2是账号超过3个
    private Long studentId;
    /**
     * The list reference is stored and returned as is, so changes made through the getter's result
     * also change this object's state.
     */
    private List<StudentVo> studentVoArr;

    private String token;
    private UserInfoVo userInfoVo;

    public AccountVo getAccountVo() {
        return accountVo;
    }

    public Integer getJumpState() {
        return jumpState;
    }

    public Long getStudentId() {
        return studentId;
    }

    public List<StudentVo> getStudentVoArr() {
        return studentVoArr;
    }

    public String getToken() {
        return token;
    }

    public UserInfoVo getUserInfoVo() {
        return userInfoVo;
    }

    public void setAccountVo(AccountVo accountVo) {
        this.accountVo = accountVo;
    }

    public void setJumpState(Integer jumpState) {
        this.jumpState = jumpState;
    }

    public void setStudentId(Long studentId) {
        this.studentId = studentId;
    }

    public void setStudentVoArr(List<StudentVo> studentVoArr) {
        this.studentVoArr = studentVoArr;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserInfoVo(UserInfoVo userInfoVo) {
        this.userInfoVo = userInfoVo;
    }
}
