package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 *   头像上传-请求
 */

public class HeadUploadReq extends BaseReq {

}
