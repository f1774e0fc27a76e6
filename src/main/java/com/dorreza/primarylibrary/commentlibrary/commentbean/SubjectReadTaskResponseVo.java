/*
 * Response bean for a themed reading task. It adds the task's text fields, its id, one
 * BookTaskResourceVo and a list of TaskBookVo entries to BaseResponseVo. Each getter returns the
 * stored reference unchanged, so every value is null until its setter runs.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.BaseResponseVo;

import java.util.List;

/**
 * 专题阅读主题接口
 */
public class SubjectReadTaskResponseVo extends BaseResponseVo {
    private BookTaskResourceVo	bookTaskResourceVo;//	图书资源对象	图书资源对象
    private String	describe;//	任务说明	任务说明
    private String	name;//	任务名	任务名
    private String	remark;//	备注	备注
    private String	requirement;//	要求说明	要求说明
    /**
     * Boxed Long, so an absent id stays null, and callers that unbox it must check for null first.
     */
    private Long	themeTaskId;//	主题任务

    public BookTaskResourceVo getBookTaskResourceVo() {
        return bookTaskResourceVo;
    }

    public void setBookTaskResourceVo(BookTaskResourceVo bookTaskResourceVo) {
        this.bookTaskResourceVo = bookTaskResourceVo;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public Long getThemeTaskId() {
        return themeTaskId;
    }

    public void setThemeTaskId(Long themeTaskId) {
        this.themeTaskId = themeTaskId;
    }

    public List<TaskBookVo> getTaskBookVoArr() {
        return taskBookVoArr;
    }

    public void setTaskBookVoArr(List<TaskBookVo> taskBookVoArr) {
        this.taskBookVoArr = taskBookVoArr;
    }

    /**
     * Declared after its accessors, which Java allows. The getter hands back this same list rather
     * than a copy, so edits made through it change the bean's contents.
     */
    private List<TaskBookVo>	taskBookVoArr;//	带书籍的按钮数组	带书籍的按钮数组


}
