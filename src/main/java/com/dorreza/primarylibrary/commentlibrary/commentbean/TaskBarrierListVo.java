/*
 * Data holder for a task barrier screen. It holds image and page URLs, a requirement text, two
 * header gradient colours, a title PictureVo and the list of stages as TaskStageListVo. It has no
 * logic: each accessor reads or writes one field, and every field starts null.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

public class TaskBarrierListVo {
    /**
     * URL strings are stored exactly as given, with no check of their format.
     */
    private String	backgroundUrl;
    private String	barrierSuccessUrl;
    private String	downColor;//	关卡列表头部的渐变颜色	关卡列表头部的渐变颜色
    private String	requirement;//	关卡要求说明	关卡要求说明
    /**
     * The getter returns this list itself, not a copy, so adding or removing stages through it
     * changes this object.
     */
    private List<TaskStageListVo>	taskStageListVoArr;//		关卡任务列表
    private PictureVo	titlePicture;//	标题图片	标题图片
    private String	unlockUrl;
    /**
     * Paired with downColor, both being header gradient colours. The colour strings are stored
     * without parsing, so their format is left to whoever reads them.
     */
    private String	upColor;//	关卡列表头部的渐变颜色	关卡列表头部的渐变颜色

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getBarrierSuccessUrl() {
        return barrierSuccessUrl;
    }

    public void setBarrierSuccessUrl(String barrierSuccessUrl) {
        this.barrierSuccessUrl = barrierSuccessUrl;
    }

    public String getDownColor() {
        return downColor;
    }

    public void setDownColor(String downColor) {
        this.downColor = downColor;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public List<TaskStageListVo> getTaskStageListVoArr() {
        return taskStageListVoArr;
    }

    public void setTaskStageListVoArr(List<TaskStageListVo> taskStageListVoArr) {
        this.taskStageListVoArr = taskStageListVoArr;
    }

    public PictureVo getTitlePicture() {
        return titlePicture;
    }

    public void setTitlePicture(PictureVo titlePicture) {
        this.titlePicture = titlePicture;
    }

    public String getUnlockUrl() {
        return unlockUrl;
    }

    public void setUnlockUrl(String unlockUrl) {
        this.unlockUrl = unlockUrl;
    }

    public String getUpColor() {
        return upColor;
    }

    public void setUpColor(String upColor) {
        this.upColor = upColor;
    }
}
