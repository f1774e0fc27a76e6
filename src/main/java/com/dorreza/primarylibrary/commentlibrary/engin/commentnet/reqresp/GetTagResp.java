/*
 * Response with the tag categories to choose interests from, each category held as a
 * BookLabelSortVo in one list.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookLabelSortVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class GetTagResp extends BaseResponseVo {


    public List<BookLabelSortVo> bookLabelSortVoArr;
}
