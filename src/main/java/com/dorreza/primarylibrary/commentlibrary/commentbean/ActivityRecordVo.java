/*
 * Serializable holder for one activity record: the ActivityBookVo being read, start and end times,
 * total duration and word count, and two difference values. Fields are only stored and returned.
 * totalDuration is not computed from endTime and startTime here, and the differences are not
 * derived from the totals.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

public class ActivityRecordVo implements Serializable{
    /**
     * The nested book travels with this record when it is serialized, which requires
     * ActivityBookVo to implement Serializable, as it does.
     */
    private ActivityBookVo activityBookVo;
    /**
     * Neither difference field has a unit or sign rule in this class; both are kept exactly as
     * set.
     */
    private Integer differWordsNo;
    private Integer differTime;
    private Long endTime;
    private Long id;
    private Long startTime;
    private Integer totalDuration;
    private Integer totalWordCount;

    public ActivityBookVo getActivityBookVo() {
        return activityBookVo;
    }

    public Integer getDifferTime() {
        return differTime;
    }

    public Integer getDifferWordsNo() {
        return differWordsNo;
    }

    public Long getEndTime() {
        return endTime;
    }

    public Long getId() {
        return id;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public Integer getTotalWordCount() {
        return totalWordCount;
    }

    public void setActivityBookVo(ActivityBookVo activityBookVo) {
        this.activityBookVo = activityBookVo;
    }

    public void setDifferTime(Integer differTime) {
        this.differTime = differTime;
    }

    public void setDifferWordsNo(Integer differWordsNo) {
        this.differWordsNo = differWordsNo;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setTotalWordCount(Integer totalWordCount) {
        this.totalWordCount = totalWordCount;
    }
}
