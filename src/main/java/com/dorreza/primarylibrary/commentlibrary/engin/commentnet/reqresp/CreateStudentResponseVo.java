/*
 * Response with the new student's id as a Long. getStudentId() can return null, and unboxing it
 * would then throw.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 创建学生的响应：返回新学生的id
 */
public class CreateStudentResponseVo extends BaseResponseVo {

    /*** 学生id */
    private Long studentId;

    public Long getStudentId() {
        return studentId;
    }
}
