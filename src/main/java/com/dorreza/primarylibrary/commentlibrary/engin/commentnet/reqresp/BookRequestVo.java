/*
 * Request naming a book or book list by its ID and type.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

/**
 * 书籍基本信息及评论数目
 */

public class BookRequestVo extends BaseReq{
    public int collectType;//1书籍,2书单,默认为1
    public Long id;//书籍ID/书单ID
}
