/*
 * Response exposing matched books as a public list field, which is null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 按书名搜索图书的响应
 */
public class SearchBookResp extends BaseResponseVo {

    public List<BookListVo> bookListVoArr;
}
