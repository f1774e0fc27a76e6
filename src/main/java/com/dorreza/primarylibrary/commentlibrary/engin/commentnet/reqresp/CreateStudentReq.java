/*
 * Holds the fields of a request to open a child's profile; boxed types let each field stay null
 * when unset.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 开通孩子信息请求
 */

public class CreateStudentReq extends BaseReq {

    //男1，女2
    public Integer sexType;

    public Long gradeId;

    public Long schoolId;

    public String nickname;

}
