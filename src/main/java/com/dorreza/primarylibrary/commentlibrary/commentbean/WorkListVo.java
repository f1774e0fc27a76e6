/*
 * Represents one row of a homework list. Most fields are private behind getters and setters, but
 * workType and correctRatio are public with no accessors and are read and written directly.
 * Status, progress and type are stored as raw numbers.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 作业列表中的一项。
 */
public class WorkListVo {

    private Long id;
    private String name;
    /**
     * Start and end times are plain strings, stored exactly as set; nothing here parses or
     * compares them.
     */
    private String effectiveTime;
    /** 结束时间 */
    private String invalidTime;
    /** 见 WorkStatusEnum */
    private Integer workStatus;
    private Integer workLevel;
    /** 见 DisposeProgressEnum */
    private Integer disposeProgress;
    /** 分页游标 */
    private Long timestamp;
    /** 见 WorkTypeEnum */
    public Integer workType;
    /** 正确率（百分数） */
    public Integer correctRatio;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public Integer getWorkStatus() {
        return workStatus;
    }

    public Integer getWorkLevel() {
        return workLevel;
    }

    /**
     * Returns the raw progress number, not an enum constant;
     * DisposeProgressEnum.getNoMap().get(value) turns 1 or 2 into a constant and gives null for
     * anything else.
     */
    public Integer getDisposeProgress() {
        return disposeProgress;
    }

    /**
     * Returns the paging cursor as a boxed Long, which is null unless it has been set.
     */
    public Long getTimestamp() {
        return timestamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setWorkStatus(Integer workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkLevel(Integer workLevel) {
        this.workLevel = workLevel;
    }

    public void setDisposeProgress(Integer disposeProgress) {
        this.disposeProgress = disposeProgress;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
