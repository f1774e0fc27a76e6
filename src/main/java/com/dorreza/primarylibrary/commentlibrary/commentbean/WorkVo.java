/*
 * Describes one submitted homework. Name, content, teacher comment, status and level numbers and
 * one attached book sit behind getters and setters, while pictureUrlArr is a public list with no
 * accessors that is read and written directly.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 * 提交的作业。
 */
public class WorkVo {

    private String name;
    private String content;
    /** 老师评语 */
    private String comment;
    /** 见 WorkStatusEnum */
    private Integer workStatus;
    private Integer workLevel;
    private BookListVo bookListVo;
    /**
     * Holds the picture addresses as given; it starts as null, not as an empty list, so readers
     * must handle a missing list.
     */
    public List<String> pictureUrlArr;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getComment() {
        return comment;
    }

    public Integer getWorkStatus() {
        return workStatus;
    }

    public Integer getWorkLevel() {
        return workLevel;
    }

    public BookListVo getBookListVo() {
        return bookListVo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setWorkStatus(Integer workStatus) {
        this.workStatus = workStatus;
    }

    public void setWorkLevel(Integer workLevel) {
        this.workLevel = workLevel;
    }

    public void setBookListVo(BookListVo bookListVo) {
        this.bookListVo = bookListVo;
    }
}
