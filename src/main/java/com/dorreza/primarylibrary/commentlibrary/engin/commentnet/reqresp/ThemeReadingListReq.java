/*
 * Request that selects a theme reading list by id and grade type, both set directly as public
 * fields.
 */
package com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseReq;

public class ThemeReadingListReq extends BaseReq {
    /*
    	xxtheme_booklist_id	:	readingThemeList id
    	gradetype	:	1-幼儿园,2-一年级,3-二年级,...各主题阅读看专业内容

     */
    public Long themeReadingId;

    /**
     * gradetype	:	1-幼儿园,2-一年级,3-二年级,...各主题阅读看专业内容
     */
    public int gradeType;
}
