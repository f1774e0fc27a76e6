/*
 * Response that pairs one themed book list with the books belonging to it, held as two independent
 * fields with plain getters and setters.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.BookListVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ThemeBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class ThemeBookListInfoResponseVo extends BaseResponseVo {

    /**
     * Set separately from themeBookListVo, so either one may be null while the other is filled.
     */
    private List<BookListVo> bookVoArr;
    private ThemeBookListVo themeBookListVo;

    /**
     * Returns the stored list reference rather than a copy.
     */
    public List<BookListVo> getBookVoArr() {
        return bookVoArr;
    }

    public ThemeBookListVo getThemeBookListVo() {
        return themeBookListVo;
    }

    public void setBookVoArr(List<BookListVo> bookVoArr) {
        this.bookVoArr = bookVoArr;
    }

    public void setThemeBookListVo(ThemeBookListVo themeBookListVo) {
        this.themeBookListVo = themeBookListVo;
    }
}
