/*
 * Extends BaseResponseVo with one ActivityBookListVo, set and read through a plain accessor pair
 * that keeps the same reference it was given.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class CreateStudentBookResponseVo extends BaseResponseVo {
    private ActivityBookListVo  activityBookListVo;

    public ActivityBookListVo getActivityBookListVo() {
        return activityBookListVo;
    }

    public void setActivityBookListVo(ActivityBookListVo activityBookListVo) {
        this.activityBookListVo = activityBookListVo;
    }
}
