package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 获取相关书籍请求
 */

public class RaiBookReq extends BaseReq {
    /**
     * 课外阅读业务ID
     */
    public Long id;

}
