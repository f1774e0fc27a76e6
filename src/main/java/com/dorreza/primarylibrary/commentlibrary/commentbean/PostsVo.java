/*
 * Holds what is shown for one post: an AccountVo, text, media files with their labelled points,
 * comments, labels, topics, and counts for likes, comments and marks. Most fields are private with
 * getters and setters, but commentNo, commentTargetVo, likeNo and likeStatus are public, so code
 * can also change them directly without the setters. The class implements Serializable; nested
 * lists and objects are held and returned by reference, so editing a returned list changes this
 * post.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;
import java.util.List;

/**
 * 帖子的Vo对象。
 */

public class PostsVo implements Serializable {

    private AccountVo          accountVo;
    /**
     * Public and boxed: it reads null until set and can be assigned directly as well as through
     * setCommentNo.
     */
    public Integer             commentNo;
    public CommentTargetVo     commentTargetVo;
    private List<CommentVo>    commentVoArr;
    private String             content;
    /**
     * 0：图片，1：视频
     */
    private Integer            fileType;
    /**
     * A boxed Boolean with three states: true, false, or null when unset.
     */
    private Boolean            hasInformat;
    private Long               id;
    /**
     * 收藏状态（1：收藏，0：未收藏）
     */
    private Boolean            isCollect;
    /**
     * labelVoArr and topicVoArr share the PostsCommonVo type; only the field tells labels apart
     * from topics.
     */
    private List<PostsCommonVo>  labelVoArr;
    /**
     * Public like commentNo; a null here throws NullPointerException if unboxed into an int.
     */
    public Integer             likeNo;
    /**
     * 点赞状态（0，未点赞，1：点赞）
     */
    public int                 likeStatus;
    private Integer            markNo;
    private Integer            mediaDuration;
    /**
     * Each PostsPicVo carries its own list of PostsPicSiteVo label points, so this field holds two
     * levels of nested data.
     */
    private List<PostsPicVo>   postsPicVoArr;
    private String             thumbnailUrl;
    /**
     * time is free text while timestamp is a separate Long; their setters are independent, so
     * update both together.
     */
    private String             time;
    private Long               timestamp;
    private String             title;
    private List<PostsCommonVo>  topicVoArr;
    private String             userRemark;
    /**
     * 1 创作，2 习作，3 活动
     */
    private Integer            userRemarkType;



    public AccountVo getAccountVo() {
        return accountVo;
    }

    public Integer getCommentNo() {
        return commentNo;
    }

    public CommentTargetVo getCommentTargetVo() {
        return commentTargetVo;
    }

    public List<CommentVo> getCommentVoArr() {
        return commentVoArr;
    }

    public String getContent() {
        return content;
    }

    /**
     * Boxed, so check for null before comparing with the 0 or 1 codes.
     */
    public Integer getFileType() {
        return fileType;
    }

    public Boolean getHasInformat() {
        return hasInformat;
    }

    public Long getId() {
        return id;
    }

    /**
     * Returns the Boolean itself, which can be null; unboxing it in an if or into a boolean throws
     * NullPointerException when unset.
     */
    public Boolean getIsCollect() {
        return isCollect;
    }

    public List<PostsCommonVo> getLabelVoArr() {
        return labelVoArr;
    }

    public Integer getLikeNo() {
        return likeNo;
    }

    /**
     * likeStatus is a primitive int, so an unset status reads 0, the same as the not-liked value.
     */
    public int getLikeStatus() {
        return likeStatus;
    }

    public Integer getMarkNo() {
        return markNo;
    }

    public Integer getMediaDuration() {
        return mediaDuration;
    }

    public List<PostsPicVo> getPostsPicVoArr() {
        return postsPicVoArr;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public String getTime() {
        return time;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public List<PostsCommonVo> getTopicVoArr() {
        return topicVoArr;
    }

    public String getUserRemark() {
        return userRemark;
    }

    /**
     * A boxed code that is null when unset; the setter does not limit it to the values 1 to 3.
     */
    public Integer getUserRemarkType() {
        return userRemarkType;
    }

    public void setAccountVo(AccountVo accountVo) {
        this.accountVo = accountVo;
    }

    public void setCommentNo(Integer commentNo) {
        this.commentNo = commentNo;
    }

    public void setCommentTargetVo(CommentTargetVo commentTargetVo) {
        this.commentTargetVo = commentTargetVo;
    }

    public void setCommentVoArr(List<CommentVo> commentVoArr) {
        this.commentVoArr = commentVoArr;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFileType(Integer fileType) {
        this.fileType = fileType;
    }

    public void setHasInformat(Boolean hasInformat) {
        this.hasInformat = hasInformat;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsCollect(Boolean isCollect) {
        this.isCollect = isCollect;
    }

    public void setLabelVoArr(List<PostsCommonVo> labelVoArr) {
        this.labelVoArr = labelVoArr;
    }

    public void setLikeNo(Integer likeNo) {
        this.likeNo = likeNo;
    }

    /**
     * Accepts any int; nothing limits it to 0 or 1.
     */
    public void setLikeStatus(int likeStatus) {
        this.likeStatus = likeStatus;
    }

    public void setMarkNo(Integer markNo) {
        this.markNo = markNo;
    }

    public void setMediaDuration(Integer mediaDuration) {
        this.mediaDuration = mediaDuration;
    }

    public void setPostsPicVoArr(List<PostsPicVo> postsPicVoArr) {
        this.postsPicVoArr = postsPicVoArr;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTopicVoArr(List<PostsCommonVo> topicVoArr) {
        this.topicVoArr = topicVoArr;
    }

    public void setUserRemark(String userRemark) {
        this.userRemark = userRemark;
    }

    public void setUserRemarkType(Integer userRemarkType) {
        this.userRemarkType = userRemarkType;
    }
}
