/*
 * Response wrapping one list of BookListInterestVo entries. The setter stores the given list
 * reference and the getter returns that same reference, or null until set, so edits made through
 * either side are shared.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListInterestVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class BookListInterestResponseVo extends BaseResponseVo {

    private List<BookListInterestVo> bookListInterestVoArr;

    public List<BookListInterestVo> getBookListInterestVoArr() {
        return bookListInterestVoArr;
    }

    public void setBookListInterestVoArr(List<BookListInterestVo> bookListInterestVoArr) {
        this.bookListInterestVoArr = bookListInterestVoArr;
    }
}
