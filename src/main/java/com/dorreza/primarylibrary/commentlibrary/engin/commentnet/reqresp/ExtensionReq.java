package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 续借请求(包括批量续借)
 */
public class ExtensionReq extends BaseReq {

    /**
     * 用户id/学生id
     * */
    public Long id;
}
