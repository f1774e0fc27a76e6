/*
 * Response exposing one page of collected books as a public list field, which is null if it was
 * never set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookCollectVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 图书收藏列表的响应，按最后一条的 timestamp 翻页
 */
public class CollectListResp extends BaseResponseVo {

    public List<BookCollectVo> bookCollectVoArr;
}
