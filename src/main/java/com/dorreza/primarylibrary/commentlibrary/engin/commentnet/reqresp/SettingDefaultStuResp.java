/*
 * Response carrying the student just made default. The public field is null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 设置默认学生的响应：返回该学生
 */
public class SettingDefaultStuResp extends BaseResponseVo {

    public StudentVo student;
}
