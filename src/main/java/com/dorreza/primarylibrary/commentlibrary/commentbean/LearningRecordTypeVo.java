/*
 * Describes one learning-record type for an activity: its numeric code, display name, a to-do
 * count and a link. All fields are private, with plain accessors and no checks.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class LearningRecordTypeVo {


    /**
     * activityNo : 0
     * learningRecordType : 0
     * learningRecordTypeName : 标题
     * todoTask : 2
     * url : url
     */

    private Integer activityNo;
    private Integer learningRecordType;
    private String learningRecordTypeName;
    private Integer todoTask;
    private String url;

    public Integer getActivityNo() {
        return activityNo;
    }

    public void setActivityNo(Integer activityNo) {
        this.activityNo = activityNo;
    }

    public Integer getLearningRecordType() {
        return learningRecordType;
    }

    public void setLearningRecordType(Integer learningRecordType) {
        this.learningRecordType = learningRecordType;
    }

    public String getLearningRecordTypeName() {
        return learningRecordTypeName;
    }

    public void setLearningRecordTypeName(String learningRecordTypeName) {
        this.learningRecordTypeName = learningRecordTypeName;
    }

    public Integer getTodoTask() {
        return todoTask;
    }

    public void setTodoTask(Integer todoTask) {
        this.todoTask = todoTask;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
