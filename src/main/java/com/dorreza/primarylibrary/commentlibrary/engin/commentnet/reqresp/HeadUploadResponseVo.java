/*
 * Avatar upload response returning the uploaded picture URLs as a list of strings.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 头像上传-响应
 */

public class HeadUploadResponseVo extends BaseResponseVo {
    public List<String> pictureUrlArr;
}
