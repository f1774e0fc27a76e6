/*
 * Response for a book-list detail: one ThemeBookListVo describing the list and a list of
 * RPBookListVo entries in it. Each field has its own getter and setter and is set independently of
 * the other, so either may be null when only one was filled.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.RPBookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ThemeBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 获取书单详情响应
 */

public class InterestBookListInfoResponseVo extends BaseResponseVo {
    private ThemeBookListVo interestBookListVo;
    private List<RPBookListVo> bookListVoArr;

    public List<RPBookListVo> getBookListVoArr() {
        return bookListVoArr;
    }

    public ThemeBookListVo getInterestBookListVo() {
        return interestBookListVo;
    }

    public void setBookListVoArr(List<RPBookListVo> bookListVoArr) {
        this.bookListVoArr = bookListVoArr;
    }

    public void setInterestBookListVo(ThemeBookListVo interestBookListVo) {
        this.interestBookListVo = interestBookListVo;
    }
}
