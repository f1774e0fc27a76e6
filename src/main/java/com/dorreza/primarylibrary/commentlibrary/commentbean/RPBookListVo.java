/*
 * A book in a reading plan, with a getter and setter for every private field and a public isChoose
 * flag that defaults to false. difficultyIndex, addBookChannel and timestamp are boxed, so each
 * may be null, and callers must check before unboxing.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 阅读计划的图书。
 */
public class RPBookListVo {

    private Long id;
    private String name;
    private String author;
    private String coverUrl;
    /**
     * Free text; nothing here trims or limits it.
     */
    private String introduction;
    private Integer difficultyIndex;
    /** 加书渠道，见 AddBookChannelEnum */
    private Integer addBookChannel;
    /** 分页游标 */
    private Long timestamp;
    /** 界面选中状态 */
    public boolean isChoose;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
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

    public Integer getAddBookChannel() {
        return addBookChannel;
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

    public void setAuthor(String author) {
        this.author = author;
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

    public void setAddBookChannel(Integer addBookChannel) {
        this.addBookChannel = addBookChannel;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }
}
