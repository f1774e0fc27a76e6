/*
 * Request to add a comment on a book or book list, with an optional rating, pictures given as one
 * string, and a share flag.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 *  增加评论
 */

public class CommentReq extends BaseReq {
    public Long id;// 书籍或书单ID
    public int contentType;// 内容类型 1-书籍评论、2-书单评论
    public int markNo;//评论的时候可以给上一个评分：范围,1-5
    public String content;//评论内容,不可为空

    public String pictureUrlArr;//图片地址列表
    public boolean isShare;//是否同时分享
}
