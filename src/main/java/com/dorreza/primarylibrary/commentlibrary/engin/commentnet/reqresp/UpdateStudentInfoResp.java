/*
 * Response carrying the saved student. The public field is null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 修改学生信息的响应：返回保存后的学生
 */
public class UpdateStudentInfoResp extends BaseResponseVo {

    public StudentVo student;
}
