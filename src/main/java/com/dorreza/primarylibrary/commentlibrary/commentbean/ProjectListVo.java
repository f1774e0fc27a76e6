/*
 * One project row with an id, a name, a link URL and three Integer counts, all plain fields behind
 * getters and setters with no checks.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * c 项目列表
 */

public class ProjectListVo {

    /**
     * 本月活动数
     */
    private Integer activityNo;
    private Long    id;
    /**
     * Kept as a raw String; nothing here checks that it is a well-formed URL.
     */
    private String  linkUrl;
    private String  name;
    /**
     * Boxed like the other counts, so null marks an unset value, and unboxing it into an int
     * throws NullPointerException.
     */
    private Integer studentNo;
    /**
     * 待完成任务数
     */
    private Integer todoTaskNo;

    public Integer getActivityNo() {
        return activityNo;
    }

    public Long getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public Integer getStudentNo() {
        return studentNo;
    }

    public Integer getTodoTaskNo() {
        return todoTaskNo;
    }

    public void setActivityNo(Integer activityNo) {
        this.activityNo = activityNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStudentNo(Integer studentNo) {
        this.studentNo = studentNo;
    }

    public void setTodoTaskNo(Integer todoTaskNo) {
        this.todoTaskNo = todoTaskNo;
    }
}
