/*
 * Extends BaseResponseVo with an ActivityRecordVo and a separate Long id; nothing ties the id to
 * the record it carries, so each is read and set on its own.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class EndReadingTimerResponseVo extends BaseResponseVo {
    private ActivityRecordVo activityRecordVo;
    private Long id;

    public ActivityRecordVo getActivityRecordVo() {
        return activityRecordVo;
    }

    public Long getId() {
        return id;
    }

    public void setActivityRecordVo(ActivityRecordVo activityRecordVo) {
        this.activityRecordVo = activityRecordVo;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
