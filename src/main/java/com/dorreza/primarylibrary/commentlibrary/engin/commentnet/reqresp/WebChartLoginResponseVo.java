/*
 * Response returned after login that carries the user info, child list, token, jump flag, student
 * id, lock time and account, each held in its own field with a plain getter and setter. None of
 * the fields depend on one another in this class; any links between them are up to the code that
 * reads them.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.AccountVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.UserInfoVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class WebChartLoginResponseVo extends BaseResponseVo {
    //用户信息
    private UserInfoVo userInfoVo;

    //孩子信息列表 有孩子则视为跳过绑定
    private List<StudentVo> studentVoArr;

    /**
     * Null until setToken runs.
     */
    private String token;
    //登录后跳转页面的控制标记
    private Integer jumpState;
    //学生ID
    private Long studentId;
    //锁定时间
    private Integer lockTime;
    //账号
    private AccountVo accountVo;

    public AccountVo getAccountVo() {
        return accountVo;
    }

    /**
     * Boxed Integer, so null means no jump flag was set.
     */
    public Integer getJumpState() {
        return jumpState;
    }

    /**
     * Boxed Integer that may be null; unboxing it without a check throws NullPointerException.
     */
    public Integer getLockTime() {
        return lockTime;
    }

    /**
     * Boxed Long, null when no student id was set.
     */
    public Long getStudentId() {
        return studentId;
    }

    /**
     * Per the field's note, a non-empty list is treated as skipping binding, so an empty or null
     * list is the case that leads on to binding.
     */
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

    public void setLockTime(Integer lockTime) {
        this.lockTime = lockTime;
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
