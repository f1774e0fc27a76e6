/*
 * Reports a reading timer: its id, start time and limit, the book being read and a daily task.
 * Each is reached through a plain getter and setter pair.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

public class ReadingTimerResponseVo extends BaseResponseVo{
    /**
     * activityBookVo : {"address":"string","authorName":"string","bookId":0,"coverUrl":"string","id":0,"illustratorName":"string","invilidStatus":0,"isbn":"string","name":"string","type":0}
     * dailyTaskVo : {"accomplishStatus":0,"activityBookId":0,"activityBookVo":{"address":"string","authorName":"string","bookId":0,"coverUrl":"string","id":0,"illustratorName":"string","invilidStatus":0,"isbn":"string","name":"string","type":0},"id":0,"leastMinutes":0}
     * id : 0
     * startTime : 1557738129343
     * timerLimit : 0
     */

    private ActivityBookVo activityBookVo;
    /**
     * In the sample block the daily task carries its own activityBookVo, so the same book data can
     * arrive twice; this class does not compare or merge the two copies.
     */
    private DailyTaskVo dailyTaskVo;
    private Long id;
    /**
     * startTime is a boxed Long and timerLimit is a boxed Integer; this class checks neither
     * against the other or against a clock.
     */
    private Long startTime;
    private Integer timerLimit;

    public ActivityBookVo getActivityBookVo() {
        return activityBookVo;
    }

    public DailyTaskVo getDailyTaskVo() {
        return dailyTaskVo;
    }

    public Long getId() {
        return id;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getTimerLimit() {
        return timerLimit;
    }

    public void setActivityBookVo(ActivityBookVo activityBookVo) {
        this.activityBookVo = activityBookVo;
    }

    public void setDailyTaskVo(DailyTaskVo dailyTaskVo) {
        this.dailyTaskVo = dailyTaskVo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTimerLimit(Integer timerLimit) {
        this.timerLimit = timerLimit;
    }
}
