/*
 * Response to a file upload that holds a single public path string.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

 /**
 * 上传文件rsp，只返回网络path
 */
public class UploadFileResponseVo extends BaseResponseVo{
     public String filePath;
 }
