/*
 * Serializable data holder for one task post in a list. It holds the author account, class name,
 * text, file type, media link strings, media duration, thumbnail, replies, like and comment
 * counts, like status, and the submit time as both a string and a timestamp. Each field has a
 * plain getter and setter, and likeNo and likeStatus are also public.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing members changes it. Serializing an instance with a non-null accountVo or replyVoArr
 * also needs AccountVo and ReplyVo to be Serializable.
 */
public class TaskVo  implements Serializable {

    private AccountVo accountVo	;//	账号对象	账号对象
    private String	classesName	;//	班级名称	班级名称
    private Integer	commentNo	;//	评论数	评论数
    private String	content	;//	内容	内容
    private Integer	fileType	;//	文件类型	文件类型
    private Long	id	;//	主题id	主题id
    /**
     * likeNo and likeStatus are public, so they can be changed directly as well as through their
     * setters.
     */
    public Integer	likeNo	;//	点赞数	点赞数
    public Integer	likeStatus	;//	点赞状态	点赞状态
    /**
     * Link groups here are plain strings, unlike TaskSubmitRecordVo, which holds LinkUrlGroupVo
     * objects.
     */
    private List<String>	linkUrlGroup	;//	链接组	链接组
    private Integer	mediaDuration	;//	媒体时长	媒体时长
    private List<ReplyVo>	replyVoArr	;//	回复对象数组	回复对象数组
    private String	submitTime	;//	提交时间	提交时间
    private String	thumbnailUrl	;//	缩略图url	缩略图url
    /**
     * Kept beside submitTime, but nothing here keeps the two in step, so setting one leaves the
     * other unchanged.
     */
    private Long	timestamp	;//	时间戳	时间戳

    public AccountVo getAccountVo() {
        return accountVo;
    }

    public void setAccountVo(AccountVo accountVo) {
        this.accountVo = accountVo;
    }

    public String getClassesName() {
        return classesName;
    }

    public void setClassesName(String classesName) {
        this.classesName = classesName;
    }

    public Integer getCommentNo() {
        return commentNo;
    }

    public void setCommentNo(Integer commentNo) {
        this.commentNo = commentNo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Integer getFileType() {
        return fileType;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getLikeNo() {
        return likeNo;
    }

    public void setLikeNo(Integer likeNo) {
        this.likeNo = likeNo;
    }

    public Integer getLikeStatus() {
        return likeStatus;
    }

    public void setLikeStatus(Integer likeStatus) {
        this.likeStatus = likeStatus;
    }

    public List<String> getLinkUrlGroup() {
        return linkUrlGroup;
    }

    public void setLinkUrlGroup(List<String> linkUrlGroup) {
        this.linkUrlGroup = linkUrlGroup;
    }

    public Integer getMediaDuration() {
        return mediaDuration;
    }

    public void setMediaDuration(Integer mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public List<ReplyVo> getReplyVoArr() {
        return replyVoArr;
    }

    public void setReplyVoArr(List<ReplyVo> replyVoArr) {
        this.replyVoArr = replyVoArr;
    }

    public String getSubmitTime() {
        return submitTime;
    }

    public void setSubmitTime(String submitTime) {
        this.submitTime = submitTime;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
