/*
 * Mutable holder for one study record: a theme reference, a title picture, a player style, reading
 * steps, progress, a main resource, a task list and link groups. Every field starts null and is
 * filled only through its setter, with no checks or defaults, so callers must be ready for null
 * from every getter.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 * 同课研读对象
 */
public class ThemeRecordVo {

    /*** 同课研读id */
    private Long id;

    /** 主题id */
    private Long subjectThemeId;

    /*** 标题图片 */
    private PictureVo titlePicture;

    /*** 主题分类名称 */
    private String subjectThemeTypeName;

    /*** 播放器样式url */
    private String playerStyleUrl;

    private String nickname;

    private String content;

    private String company;

    /**
     * The list kept here is the object passed to the setter, and the getter returns that same
     * object. Changes the caller makes to the list after setting it show up here too.
     */
    private List<LinkUrlGroupListVo> linkUrlGroupListVoArr;

    /**
     * This is a boxed Integer, so an unset count reads as null rather than 0, and unboxing it into
     * an int throws NullPointerException.
     */
    private Integer num;

    /** 阅读任务列表 */
    private List<TaskRecordVo> taskRecordVoArr;

    /*** 阅读步骤 */
    private String readingSteps;

    /* 主资源对象 */
    private MainResourceVo mainResourceVo;

    /*** 研读进度 */
    private Integer disposeProgress;

    public String getCompany() {
        return company;
    }

    public String getContent() {
        return content;
    }

    /**
     * Returns the progress as stored. Nothing here bounds it or derives it from taskRecordVoArr.
     */
    public Integer getDisposeProgress() {
        return disposeProgress;
    }

    public Long getId() {
        return id;
    }

    public List<LinkUrlGroupListVo> getLinkUrlGroupListVoArr() {
        return linkUrlGroupListVoArr;
    }

    public MainResourceVo getMainResourceVo() {
        return mainResourceVo;
    }

    public String getNickname() {
        return nickname;
    }

    public Integer getNum() {
        return num;
    }

    public String getPlayerStyleUrl() {
        return playerStyleUrl;
    }

    public String getReadingSteps() {
        return readingSteps;
    }

    public Long getSubjectThemeId() {
        return subjectThemeId;
    }

    public String getSubjectThemeTypeName() {
        return subjectThemeTypeName;
    }

    /**
     * Returns the same list reference held in the field, or null if it was never set. No copy or
     * empty-list default is made.
     */
    public List<TaskRecordVo> getTaskRecordVoArr() {
        return taskRecordVoArr;
    }

    public PictureVo getTitlePicture() {
        return titlePicture;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDisposeProgress(Integer disposeProgress) {
        this.disposeProgress = disposeProgress;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /**
     * Stores the reference without copying it, and accepts null.
     */
    public void setLinkUrlGroupListVoArr(List<LinkUrlGroupListVo> linkUrlGroupListVoArr) {
        this.linkUrlGroupListVoArr = linkUrlGroupListVoArr;
    }

    public void setMainResourceVo(MainResourceVo mainResourceVo) {
        this.mainResourceVo = mainResourceVo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public void setPlayerStyleUrl(String playerStyleUrl) {
        this.playerStyleUrl = playerStyleUrl;
    }

    public void setReadingSteps(String readingSteps) {
        this.readingSteps = readingSteps;
    }

    public void setSubjectThemeId(Long subjectThemeId) {
        this.subjectThemeId = subjectThemeId;
    }

    public void setSubjectThemeTypeName(String subjectThemeTypeName) {
        this.subjectThemeTypeName = subjectThemeTypeName;
    }

    public void setTaskRecordVoArr(List<TaskRecordVo> taskRecordVoArr) {
        this.taskRecordVoArr = taskRecordVoArr;
    }

    public void setTitlePicture(PictureVo titlePicture) {
        this.titlePicture = titlePicture;
    }
}
