/*
 * Response that wraps a list of themed book lists, read and written only through a getter and
 * setter.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.commentbean.ThemeBookListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

public class ThemeBookListResponseVo extends BaseResponseVo {
    /*
            xxtheme_booklist_view
       	xxtheme_booklist_id	:	readingThemeList id
       	gradetype	:	1-幼儿园,2-一年级,3-二年级,...
       	title		:	title
       	img_url		:	图片地址
       	 */
    private List<ThemeBookListVo> themeBookArr;

    /**
     * Null until the setter runs, so callers must check before iterating; an empty list and a
     * missing list are different states.
     */
    public List<ThemeBookListVo> getThemeBookArr() {
        return themeBookArr;
    }

    public void setThemeBookArr(List<ThemeBookListVo> themeBookArr) {
        this.themeBookArr = themeBookArr;
    }
}
