/*
 * Describes one task group: an id, name and content, counts for comments, distributions and
 * submissions, two status codes, a timestamp, two time strings, and two lists, one of LinkUrlVo
 * and one of TaskVo.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance succeeds only if the list objects and their LinkUrlVo and
 * TaskVo elements are Serializable; null lists are written as null.
 */
public class GroupTaskVo implements Serializable {
    private Integer commentNo;
    private String content;
    private Integer distributionNo;
    /**
     * effectiveTime and invalidTime are plain strings while timestamp is a Long; none is parsed or
     * compared here, so nothing checks that one time comes before the other.
     */
    private String effectiveTime;
    private Long id;
    private String invalidTime;
    private List<LinkUrlVo> linkUrlGroup;
    private String name;
    /**
     * submitNo, submitStatus and distributionNo are independent fields; no count is derived from
     * another or from the size of taskVoArr.
     */
    private Integer submitNo;
    private Integer submitStatus;
    private Integer taskStatus;
    private List<TaskVo> taskVoArr;
    private Long timestamp;

    public Integer getCommentNo() {
        return commentNo;
    }

    public String getContent() {
        return content;
    }

    public Integer getDistributionNo() {
        return distributionNo;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public Long getId() {
        return id;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public List<LinkUrlVo> getLinkUrlGroup() {
        return linkUrlGroup;
    }

    public String getName() {
        return name;
    }

    public Integer getSubmitNo() {
        return submitNo;
    }

    public Integer getSubmitStatus() {
        return submitStatus;
    }

    public Integer getTaskStatus() {
        return taskStatus;
    }

    public List<TaskVo> getTaskVoArr() {
        return taskVoArr;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setCommentNo(Integer commentNo) {
        this.commentNo = commentNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDistributionNo(Integer distributionNo) {
        this.distributionNo = distributionNo;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setLinkUrlGroup(List<LinkUrlVo> linkUrlGroup) {
        this.linkUrlGroup = linkUrlGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubmitNo(Integer submitNo) {
        this.submitNo = submitNo;
    }

    public void setSubmitStatus(Integer submitStatus) {
        this.submitStatus = submitStatus;
    }

    public void setTaskStatus(Integer taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setTaskVoArr(List<TaskVo> taskVoArr) {
        this.taskVoArr = taskVoArr;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
