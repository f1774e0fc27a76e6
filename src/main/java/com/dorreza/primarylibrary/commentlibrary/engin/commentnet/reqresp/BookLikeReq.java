/*
 * Request to like or unlike a book or book list, chosen by contentType and likeType.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 点赞/取消点赞-请求
 */

public class BookLikeReq extends  BaseReq{
    public int  contentType; //1书籍,2书单,默认为1
    public int likeType;//0点赞,-1取消点赞，默认0
    public Long id;//书籍ID/书单ID

}
