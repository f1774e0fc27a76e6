/*
 * Full detail of one project: text, an id, effective and invalid times, a link, a group of image
 * links, a status, a task count, and lists of ActivityListVo and BookListVo. All fields are
 * private with plain getters and setters, and nested lists are stored and returned by reference.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目
 */

public class ProjectVo {

    private List<ActivityListVo> activityListVoArr;
    private List<BookListVo>     bookListVoArr;
    private String               content;
    /**
     * effectiveTime and invalidTime are Strings, so comparing or parsing them as dates is up to
     * the caller; timestamp below is a separate Long.
     */
    private String               effectiveTime;
    private Long                 id;
    private String               invalidTime;
    /**
     * path
     */
    private String               linkUrl;
    /**
     * 图片轮播
     */
    private ArrayList<String>    linkUrlGroup;
    private String               name;
    /**
     * 1 过期、2 正常
     */
    private Integer              projectStatus;
    /**
     * 活动总数
     */
    private Integer              taskNo;
    private Long                 timestamp;

    public List<ActivityListVo> getActivityListVoArr() {
        return activityListVoArr;
    }

    public List<BookListVo> getBookListVoArr() {
        return bookListVoArr;
    }

    public String getContent() {
        return content;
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

    public String getLinkUrl() {
        return linkUrl;
    }

    /**
     * Declared as ArrayList rather than List, so the setter accepts only an ArrayList and callers
     * get ArrayList methods directly.
     */
    public ArrayList<String> getLinkUrlGroup() {
        return linkUrlGroup;
    }

    public String getName() {
        return name;
    }

    /**
     * A boxed status that is null when unset; the setter does not check for the 1 and 2 codes.
     */
    public Integer getProjectStatus() {
        return projectStatus;
    }

    /**
     * Null until set; it is stored apart from activityListVoArr, so its value need not match that
     * list's size.
     */
    public Integer getTaskNo() {
        return taskNo;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setActivityListVoArr(List<ActivityListVo> activityListVoArr) {
        this.activityListVoArr = activityListVoArr;
    }

    public void setBookListVoArr(List<BookListVo> bookListVoArr) {
        this.bookListVoArr = bookListVoArr;
    }

    public void setContent(String content) {
        this.content = content;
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

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLinkUrlGroup(ArrayList<String> linkUrlGroup) {
        this.linkUrlGroup = linkUrlGroup;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProjectStatus(Integer projectStatus) {
        this.projectStatus = projectStatus;
    }

    public void setTaskNo(Integer taskNo) {
        this.taskNo = taskNo;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
