/*
 * Request for a file upload that carries only the file type code.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 上传文件req
 */
public class UploadFileReq extends BaseReq{

    public int fileType;
}
