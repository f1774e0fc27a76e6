/*
 * Holds one item of an activity list: its id, name, task count and submission state.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 活动列表项
 */
public class ActivityListVo {
    private Long id;// 活动id
    private String name;// 活动名称
    /**
     * Submission state is an Integer code rather than a Boolean, so compare it to 1 with equals. A
     * null value means it was never set, and unboxing it would throw.
     */
    private Integer submitStatus;// 是否提交 布尔值 0：false; 1:true;
    private Integer taskNo;// 任务数量 GroupTaskVo

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getSubmitStatus() {
        return submitStatus;
    }

    public Integer getTaskNo() {
        return taskNo;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubmitStatus(Integer submitStatus) {
        this.submitStatus = submitStatus;
    }

    public void setTaskNo(Integer taskNo) {
        this.taskNo = taskNo;
    }
}
