/*
 * One reading activity entry: an id, a title, a subtitle and a remark, an ordering value,
 * insist-day, duration and word totals, and a nested PhaseInformationVo. Every field is a wrapper
 * or an object, so each reads null until set, and the accessors pass values through unchanged.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 阅读活动列表Vo。
 */
public class ReadActivityVo {

    private Long                id;
    private Integer             insistDays;
    /**
     * A nested object held by reference; the getter returns it as stored, and it is null when
     * absent.
     */
    private PhaseInformationVo  phaseInformationVo;
    private String              remark;
    /**
     * An Integer ordering value; null means unset, and unboxing it for sorting throws
     * NullPointerException.
     */
    private Integer             stuOrdering;
    private String              subTitle;
    private String              title;
    /**
     * 总时长
     */
    private Integer             totalDuration;
    /**
     * Like totalDuration, a boxed total whose setter has no range check.
     */
    private Integer             totalWordCount;

    public Long getId() {
        return id;
    }

    public Integer getInsistDays() {
        return insistDays;
    }

    public PhaseInformationVo getPhaseInformationVo() {
        return phaseInformationVo;
    }

    public String getRemark() {
        return remark;
    }

    public Integer getStuOrdering() {
        return stuOrdering;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTitle() {
        return title;
    }

    public Integer getTotalDuration() {
        return totalDuration;
    }

    public Integer getTotalWordCount() {
        return totalWordCount;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInsistDays(Integer insistDays) {
        this.insistDays = insistDays;
    }

    public void setPhaseInformationVo(PhaseInformationVo phaseInformationVo) {
        this.phaseInformationVo = phaseInformationVo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setStuOrdering(Integer stuOrdering) {
        this.stuOrdering = stuOrdering;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalDuration(Integer totalDuration) {
        this.totalDuration = totalDuration;
    }

    public void setTotalWordCount(Integer totalWordCount) {
        this.totalWordCount = totalWordCount;
    }
}
