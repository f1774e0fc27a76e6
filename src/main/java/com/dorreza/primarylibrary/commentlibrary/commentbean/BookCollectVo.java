/*
 * Plain holder for one collected book, with a getter and setter for every field and nothing
 * computed or checked. The numeric fields are boxed, so a missing value stays null instead of
 * becoming 0, and callers that unbox them must check for null first.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 收藏的图书。
 */
public class BookCollectVo {

    private Long id;
    private String name;
    private String coverUrl;
    private String introduction;
    /**
     * Boxed Integer; may be null.
     */
    private Integer difficultyIndex;
    /**
     * Number of comments on the book; boxed, so it may be null.
     */
    private Integer commentNo;
    /**
     * Kept as text exactly as received; no date parsing happens here.
     */
    private String time;
    /** 分页游标 */
    private Long timestamp;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public Integer getDifficultyIndex() {
        return difficultyIndex;
    }

    public Integer getCommentNo() {
        return commentNo;
    }

    public String getTime() {
        return time;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setDifficultyIndex(Integer difficultyIndex) {
        this.difficultyIndex = difficultyIndex;
    }

    public void setCommentNo(Integer commentNo) {
        this.commentNo = commentNo;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
