/*
 * Response holding one BookBySchoolVo for the books-by-school query; its single private field is
 * exposed through a getter and setter and is null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookBySchoolVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 按学校获取图书响应
 */

public class GetBookBySchoolResponseVo extends BaseResponseVo {
    private BookBySchoolVo bookBySchool;

    public BookBySchoolVo getBookBySchool() {
        return bookBySchool;
    }

    public void setBookBySchool(BookBySchoolVo bookBySchool) {
        this.bookBySchool = bookBySchool;
    }
}
