package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 树上的一本书添加到我的作品时
 */

public class SeeAcBookReq extends BaseReq {

    public Long id;//图书ID

    /**
     * 添加图书渠道
     *
     * 0:我的创作
     * 1:我的借阅
     * 2:我的浏览
     * 3:教师添加
     */
    public Integer addBookChannel;
}
