/*
 * Response body holding one timer limit as an Integer on top of the common BaseResponseVo fields;
 * the limit is null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class AlarmTimerLimitResponseVo extends BaseResponseVo {
    private Integer timerLimit;

    public Integer getTimerLimit() {
        return timerLimit;
    }

    public void setTimerLimit(Integer timerLimit) {
        this.timerLimit = timerLimit;
    }
}
