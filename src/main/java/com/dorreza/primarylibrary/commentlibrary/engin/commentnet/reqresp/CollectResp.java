package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 收藏/取消收藏-响应
 */

public class CollectResp extends BaseResponseVo{
}
