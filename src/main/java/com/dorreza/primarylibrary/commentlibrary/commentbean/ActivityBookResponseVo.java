/*
 * Response body that wraps one BookVo on top of the common BaseResponseVo fields; the BookVo stays
 * null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class ActivityBookResponseVo extends BaseResponseVo {
    private BookVo bookVo;

    public BookVo getBookVo() {
        return bookVo;
    }

    public void setBookVo(BookVo bookVo) {
        this.bookVo = bookVo;
    }
}
