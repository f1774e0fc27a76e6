package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 收藏列表
 */

public class CollectListReq extends BaseReq {
}
