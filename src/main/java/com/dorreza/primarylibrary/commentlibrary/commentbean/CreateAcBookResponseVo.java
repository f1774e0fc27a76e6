/*
 * Extends BaseResponseVo with one Long, activityRecordId, which reads as null until set and is
 * returned as stored.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class CreateAcBookResponseVo extends BaseResponseVo {
    private Long activityRecordId;

    public Long getActivityRecordId() {
        return activityRecordId;
    }

    public void setActivityRecordId(Long activityRecordId) {
        this.activityRecordId = activityRecordId;
    }
}
