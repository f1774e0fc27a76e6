/*
 * One group of visibility choices: a title, a subtitle and an Integer type code above a list of
 * VisibleRangeVo entries, all kept in plain fields with getters and setters.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 * 可见范围Vo对象。
 */

public class PostsVisibleRangeVo {

    private String subTitle;
    private String title;
    /**
     * A wrapper Integer, so null means unset; compare codes with equals rather than ==.
     */
    private Integer visibleRangeType;
    private List<VisibleRangeVo> visibleRangeVoArr;

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public Integer getVisibleRangeType() {
        return visibleRangeType;
    }

    public List<VisibleRangeVo> getVisibleRangeVoArr() {
        return visibleRangeVoArr;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVisibleRangeType(Integer visibleRangeType) {
        this.visibleRangeType = visibleRangeType;
    }

    public void setVisibleRangeVoArr(List<VisibleRangeVo> visibleRangeVoArr) {
        this.visibleRangeVoArr = visibleRangeVoArr;
    }
}
