/*
 * Response body that wraps one ActivityVo detail object on top of the common BaseResponseVo
 * fields; the object is null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class ActivityResponseVo extends BaseResponseVo {
    private ActivityVo activityVo;

    public ActivityVo getActivityVo() {
        return activityVo;
    }

    public void setActivityVo(ActivityVo activityVo) {
        this.activityVo = activityVo;
    }
}
