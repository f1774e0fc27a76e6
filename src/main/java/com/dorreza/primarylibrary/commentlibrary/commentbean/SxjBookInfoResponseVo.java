/*
 * Response bean wrapping a single ActivityBookListVo on top of BaseResponseVo. The getter returns
 * null until the setter has run, so callers check it before reading any of its fields.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

/**
 * 根据ISBN查询图书信息
 */
public class SxjBookInfoResponseVo extends BaseResponseVo {

    private ActivityBookListVo activityBookListVo;

    public ActivityBookListVo getActivityBookListVo() {
        return activityBookListVo;
    }

    public void setActivityBookListVo(ActivityBookListVo activityBookListVo) {
        this.activityBookListVo = activityBookListVo;
    }
}
