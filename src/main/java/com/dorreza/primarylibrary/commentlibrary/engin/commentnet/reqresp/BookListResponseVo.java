/*
 * Paged response carrying a list of RPBookListVo entries alongside a pageNo. The list reference is
 * stored and returned unchanged. pageNo is a nullable Integer that nothing here checks against the
 * list.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class BookListResponseVo extends BaseResponseVo {

    private List<RPBookListVo> bookListVoArr;
    private Integer pageNo;

    public List<RPBookListVo> getBookListVoArr() {
        return bookListVoArr;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public void setBookListVoArr(List<RPBookListVo> bookListVoArr) {
        this.bookListVoArr = bookListVoArr;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }
}
