/*
 * Extends BaseResponseVo with a single ActivityBookVo, held by reference and exposed through one
 * getter and one setter.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class ChangeReadingBookResponseVo  extends BaseResponseVo {
    private ActivityBookVo activityBookVo;

    public ActivityBookVo getActivityBookVo() {
        return activityBookVo;
    }

    public void setActivityBookVo(ActivityBookVo activityBookVo) {
        this.activityBookVo = activityBookVo;
    }
}
