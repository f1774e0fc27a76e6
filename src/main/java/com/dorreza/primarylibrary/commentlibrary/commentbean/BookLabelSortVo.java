/*
 * Groups a list of BookLabelVo entries under a name and an Integer type code, and keeps an icon
 * URL as a public field.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 * 排序规则表
 */
public class BookLabelSortVo {
    private List<BookLabelVo> bookLabelVoArr;
    private Integer labelSowType;
    private String name;
    /**
     * Public and without a getter or setter, unlike the other three fields.
     */
    public String iconUrl;



    public List<BookLabelVo> getBookLabelVoArr() {
        return bookLabelVoArr;
    }

    /**
     * Boxed, so it returns null when never set; unboxing the result into an int would then throw.
     */
    public Integer getLabelSowType() {
        return labelSowType;
    }

    public String getName() {
        return name;
    }


    public void setBookLabelVoArr(List<BookLabelVo> bookLabelVoArr) {
        this.bookLabelVoArr = bookLabelVoArr;
    }

    public void setLabelSowType(Integer labelSowType) {
        this.labelSowType = labelSowType;
    }

    public void setName(String name) {
        this.name = name;
    }
}
