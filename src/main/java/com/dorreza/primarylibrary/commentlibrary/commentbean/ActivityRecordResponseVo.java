/*
 * Response body that returns the id of an activity record on top of the common BaseResponseVo
 * fields; the id is null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class ActivityRecordResponseVo extends BaseResponseVo {
    private Integer activityRecordId;

    public Integer getActivityRecordId() {
        return activityRecordId;
    }

    public void setActivityRecordId(Integer activityRecordId) {
        this.activityRecordId = activityRecordId;
    }
}
