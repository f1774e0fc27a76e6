/*
 * Holds one reading reflection entry: text content, a visibility code, a media type with picture
 * URLs or a thumbnail and duration, a reread type, a signed page range and sign-in time fields.
 * Every accessor only stores or returns its field. No code here enforces the listed codes or
 * relates one field to another.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

public class ActivityReadingEassyVo {
    private String content;// 内容
    private Long id;// 读书感想id
    private Integer eassyStatus;// 感想状态 1-显示 2-隐藏
    private Integer fileType;// 文件类型 1-音频，视频 3-图片
    /**
     * The list is kept by reference and stays null until set, so callers check it before
     * iterating.
     */
    private List<String> pictureUrlArr;// 图片Url 文件类型为图片才能看见
    private String thumbnailUrl;// 缩略图
    private Integer mediaDuration;// 多媒体的时长
    private Integer rereadType;// 复读类型 1-原文复读 2-脱稿复读
    /**
     * The page range is two independent Integers. Nothing checks that the start is at or before
     * the end, and either may be null.
     */
    private Integer signEndPage;// 截止页码
    private Integer signStartPage;// 起始页码
    /**
     * signTime is text and signYear is a number, and they are set separately, so one can change
     * without the other.
     */
    private String signTime;
    private Integer signYear;
    /**
     * A Long wrapper, so an unset timestamp is null rather than 0.
     */
    private Long timestamp;// 时间戳

    public String getContent() {
        return content;
    }

    public Integer getEassyStatus() {
        return eassyStatus;
    }

    public Integer getFileType() {
        return fileType;
    }

    public Long getId() {
        return id;
    }

    public Integer getMediaDuration() {
        return mediaDuration;
    }

    public List<String> getPictureUrlArr() {
        return pictureUrlArr;
    }

    public Integer getRereadType() {
        return rereadType;
    }

    public Integer getSignEndPage() {
        return signEndPage;
    }

    public Integer getSignStartPage() {
        return signStartPage;
    }

    public String getSignTime() {
        return signTime;
    }

    public Integer getSignYear() {
        return signYear;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEassyStatus(Integer eassyStatus) {
        this.eassyStatus = eassyStatus;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setMediaDuration(Integer mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public void setPictureUrlArr(List<String> pictureUrlArr) {
        this.pictureUrlArr = pictureUrlArr;
    }

    public void setRereadType(Integer rereadType) {
        this.rereadType = rereadType;
    }

    public void setSignEndPage(Integer signEndPage) {
        this.signEndPage = signEndPage;
    }

    public void setSignStartPage(Integer signStartPage) {
        this.signStartPage = signStartPage;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setSignYear(Integer signYear) {
        this.signYear = signYear;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
