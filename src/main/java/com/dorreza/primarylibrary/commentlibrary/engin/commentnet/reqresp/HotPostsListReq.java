package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 获取帖子列表请求
 * 热门=1 推荐=2
 */

public class HotPostsListReq extends BasePageReq {

    /**
     * 1:热门,2:推荐
     */
    public int postsListType;
}
