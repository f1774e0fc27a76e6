/*
 * Describes one ordinary task record: its ids, name, requirement and description texts, progress
 * and submit counts, player layout, the kind of file to submit, related accounts, grouped file
 * links and a task resource. Every field except hasSubmit is an object reference that stays null
 * until it is set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

public class NormalTaskRecordVo {

    /**
     * taskRecordId : 1
     * themeTaskId : 1
     * requirement : 老格瑞（松本行弘，１９５６年８月１４日—）是伊豆市修善寺一个小镇上的日本人，曾经是新墨西哥大学的电子工程和计算科学系教授。１９９３年，他辞去这个职务，成为新墨西哥州一个只有香烟大小的微型显示器制造商的总经理，并担
     * describe : 总结才能获得进步呢
     * disposeProgress : 0
     * submitNo : 1
     */

    private Long taskRecordId;
    /**
     * name does not appear in the sample payload, so it stays null for payloads of that shape.
     */
    private String name;
    private Long themeTaskId;
    private String requirement;
    private String describe;
    /**
     * disposeProgress and submitNo are Integers (0 and 1 in the sample). Unboxing either one while
     * it is null throws NullPointerException.
     */
    private Integer disposeProgress; //进度
    private Integer submitNo;
    /**
     * hasSubmit is absent from the sample and starts as false. Its getter is isHasSubmit, so the
     * bean property name is hasSubmit.
     */
    private boolean hasSubmit = false;
    /**
     * playerStyleSite and playerStyleUrl are kept separately: one holds positions as an object,
     * and the other holds a link string.
     */
    private PlayerStyleSiteVo playerStyleSite;
    private String playerStyleUrl;
    /**
     * 提交内容文件类型：1、图片，2、音频，3、视频，10、文字
     */
    private Integer submitFileType;
    private List<AccountVo> accountVoArr;
    /**
     * A list of groups, where each LinkUrlGroupListVo holds its own list of LinkUrlGroupVo, so
     * reaching a single file takes two nested loops.
     */
    private List<LinkUrlGroupListVo> linkUrlGroupListVoArr;
    /**
     * The field is named for normal tasks but typed BookTaskResourceVo, so code that reads it gets
     * a BookTaskResourceVo.
     */
    private BookTaskResourceVo normalTaskResourceVo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public BookTaskResourceVo getNormalTaskResourceVo() {
        return normalTaskResourceVo;
    }

    public void setNormalTaskResourceVo(BookTaskResourceVo normalTaskResourceVo) {
        this.normalTaskResourceVo = normalTaskResourceVo;
    }

    public boolean isHasSubmit() {
        return hasSubmit;
    }

    public void setHasSubmit(boolean hasSubmit) {
        this.hasSubmit = hasSubmit;
    }

    public Long getTaskRecordId() {
        return taskRecordId;
    }

    public void setTaskRecordId(Long taskRecordId) {
        this.taskRecordId = taskRecordId;
    }

    public Long getThemeTaskId() {
        return themeTaskId;
    }

    public void setThemeTaskId(Long themeTaskId) {
        this.themeTaskId = themeTaskId;
    }

    public String getRequirement() {
        return requirement;
    }

    public void setRequirement(String requirement) {
        this.requirement = requirement;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public Integer getDisposeProgress() {
        return disposeProgress;
    }

    public void setDisposeProgress(Integer disposeProgress) {
        this.disposeProgress = disposeProgress;
    }

    public Integer getSubmitNo() {
        return submitNo;
    }

    public void setSubmitNo(Integer submitNo) {
        this.submitNo = submitNo;
    }

    public PlayerStyleSiteVo getPlayerStyleSite() {
        return playerStyleSite;
    }

    public void setPlayerStyleSite(PlayerStyleSiteVo playerStyleSite) {
        this.playerStyleSite = playerStyleSite;
    }

    public String getPlayerStyleUrl() {
        return playerStyleUrl;
    }

    public void setPlayerStyleUrl(String playerStyleUrl) {
        this.playerStyleUrl = playerStyleUrl;
    }

    public Integer getSubmitFileType() {
        return submitFileType;
    }

    public void setSubmitFileType(Integer submitFileType) {
        this.submitFileType = submitFileType;
    }

    public List<AccountVo> getAccountVoArr() {
        return accountVoArr;
    }

    public void setAccountVoArr(List<AccountVo> accountVoArr) {
        this.accountVoArr = accountVoArr;
    }

    public List<LinkUrlGroupListVo> getLinkUrlGroupListVoArr() {
        return linkUrlGroupListVoArr;
    }

    public void setLinkUrlGroupListVoArr(List<LinkUrlGroupListVo> linkUrlGroupListVoArr) {
        this.linkUrlGroupListVoArr = linkUrlGroupListVoArr;
    }
}
