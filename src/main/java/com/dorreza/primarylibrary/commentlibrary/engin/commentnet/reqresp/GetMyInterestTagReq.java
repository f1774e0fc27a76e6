package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 获取我的标签标签
 */

public class GetMyInterestTagReq extends BaseReq {
}
