package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

/**
 * 查询最新的评论列表，相当于首页的精选内容，首页可以自动刷新，也可以用户测滑动动刷新数据
 */
public class CommentListReq extends BasePageReq {

    /**
     * A primitive int, so it is 0 when unset, not 1; set it before sending.
     */
    public int contentType;//默认为1
    //content_type	内容类型	int	是	1-书籍评论、2-书单评论
}
