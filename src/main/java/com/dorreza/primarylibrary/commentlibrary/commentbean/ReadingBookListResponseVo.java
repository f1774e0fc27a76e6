/*
 * Returns a list of ActivityBookVo books together with one Integer bookNoUpper, both stored and
 * returned as given.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 学生阅读报书籍
 */
public class ReadingBookListResponseVo extends BaseResponseVo{
    private List<ActivityBookVo> activityBookVoArr;
    private Integer bookNoUpper;

    public List<ActivityBookVo> getActivityBookVoArr() {
        return activityBookVoArr;
    }

    public Integer getBookNoUpper() {
        return bookNoUpper;
    }

    /**
     * The parameter name differs from the field name, but the setter replaces the
     * activityBookVoArr field.
     */
    public void setActivityBookVoArr(List<ActivityBookVo> activityBookList) {
        this.activityBookVoArr = activityBookList;
    }

    public void setBookNoUpper(Integer bookNoUpper) {
        this.bookNoUpper = bookNoUpper;
    }
}
