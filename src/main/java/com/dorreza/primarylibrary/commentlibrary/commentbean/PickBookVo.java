/*
 * Holds the fields of one picked book as a plain mutable bean: nine private fields, each read and
 * written only through its own getter and setter, with no logic or checks in between.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 精选书籍Vo。
 */

public class PickBookVo {

    /**
     * A primitive int, so it reads 0 until set, unlike the wrapper fields below, which read null.
     */
    private int    booksNo;
    private String content;
    /**
     * A wrapper type, so getDefaultMark can return null, and unboxing that into an int throws
     * NullPointerException.
     */
    private Integer defaultMark;
    private String fileUrl;
    private Long id;
    private String name;
    private String recommendUnit;
    private String typeName;
    /**
     * Like booksNo, a primitive that defaults to 0, so an unset count and a real zero look the
     * same.
     */
    private int    useNo;

    public int getBooksNo() {
        return booksNo;
    }

    public String getContent() {
        return content;
    }

    public Integer getDefaultMark() {
        return defaultMark;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRecommendUnit() {
        return recommendUnit;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getUseNo() {
        return useNo;
    }

    public void setBooksNo(int booksNo) {
        this.booksNo = booksNo;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDefaultMark(Integer defaultMark) {
        this.defaultMark = defaultMark;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRecommendUnit(String recommendUnit) {
        this.recommendUnit = recommendUnit;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUseNo(int useNo) {
        this.useNo = useNo;
    }
}
