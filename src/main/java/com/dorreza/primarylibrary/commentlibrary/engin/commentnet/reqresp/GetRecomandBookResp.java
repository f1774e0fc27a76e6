/*
 * Response exposing recommended books as a public list field, which is null if it was never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 推荐书籍列表的响应
 */
public class GetRecomandBookResp extends BaseResponseVo {

    public List<BookListVo> bookListVoArr;
}
