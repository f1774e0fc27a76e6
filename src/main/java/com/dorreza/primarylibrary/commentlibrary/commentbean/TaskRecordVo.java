/*
 * Data holder for one task record shown as a button. It holds the button's display text and
 * colours, an icon URL, name, description, completion info and status, the file type to submit,
 * the task type and two ids. It carries no logic: each accessor reads or writes one field, and
 * every field starts null.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class TaskRecordVo {

    /**
     * Colour values are plain strings with no parsing or checking.
     */
    private	String buttonColor	;//	按钮颜色	按钮颜色
    private	String buttonText;//	按钮文案	按钮文案
    private	String completionInfo;//	完成信息	完成信息
    /**
     * The numeric codes in completionStatus, submitFileType and taskType are not interpreted here.
     * All three are boxed, so a missing value is null and unboxing it throws NullPointerException.
     */
    private	Integer completionStatus	;//	完成状态	完成状态
    private	String describe	;//	说明	说明
    private	String name	;//	名字	名字
    private	Integer submitFileType	;//	提交文件类型	提交文件类型
    /**
     * The field is spelled tackIconUrl and its accessors follow that spelling, so code that refers
     * to it by name must use it.
     */
    private	String tackIconUrl;//	按钮图标url	按钮图标url
    private	Long taskRecordId	;//	任务记录id	任务记录id
    private	Integer taskType	;//	任务类型	任务类型
    private	String textColor	;//	文字颜色	文字颜色
    private	Long themeTaskId	;//	主题任务id

    public String getButtonColor() {
        return buttonColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getCompletionInfo() {
        return completionInfo;
    }

    public void setCompletionInfo(String completionInfo) {
        this.completionInfo = completionInfo;
    }

    public Integer getCompletionStatus() {
        return completionStatus;
    }

    public void setCompletionStatus(Integer completionStatus) {
        this.completionStatus = completionStatus;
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

    public Integer getSubmitFileType() {
        return submitFileType;
    }

    public void setSubmitFileType(Integer submitFileType) {
        this.submitFileType = submitFileType;
    }

    public String getTackIconUrl() {
        return tackIconUrl;
    }

    public void setTackIconUrl(String tackIconUrl) {
        this.tackIconUrl = tackIconUrl;
    }

    public Long getTaskRecordId() {
        return taskRecordId;
    }

    public void setTaskRecordId(Long taskRecordId) {
        this.taskRecordId = taskRecordId;
    }

    public Integer getTaskType() {
        return taskType;
    }

    public void setTaskType(Integer taskType) {
        this.taskType = taskType;
    }

    public String getTextColor() {
        return textColor;
    }

    public void setTextColor(String textColor) {
        this.textColor = textColor;
    }

    public Long getThemeTaskId() {
        return themeTaskId;
    }

    public void setThemeTaskId(Long themeTaskId) {
        this.themeTaskId = themeTaskId;
    }


}
