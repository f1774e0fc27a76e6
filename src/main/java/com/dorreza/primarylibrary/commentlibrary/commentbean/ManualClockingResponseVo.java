/*
 * Response body that adds one ActivityRecordVo to the fields of BaseResponseVo. In the sample, the
 * record carries an activity number, a completed count and an award count.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class ManualClockingResponseVo extends BaseResponseVo {

    /**
     * activityRecordVo : {"activityNo":3037,"completedNum":0,"awardJewel":2}
     */

    private ActivityRecordVo activityRecordVo;

    public ActivityRecordVo getActivityRecordVo() {
        return activityRecordVo;
    }

    public void setActivityRecordVo(ActivityRecordVo activityRecordVo) {
        this.activityRecordVo = activityRecordVo;
    }

}
