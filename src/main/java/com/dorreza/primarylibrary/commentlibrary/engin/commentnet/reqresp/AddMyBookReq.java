/*
 * Request extending BaseReq with one nullable Integer addBookChannel field.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class AddMyBookReq extends BaseReq{
    public Integer addBookChannel; //:false //添加书的渠道
}
