/*
 * Describes one homework question with its name, content, deadline, progress number and the list
 * of books attached to it, all held in private fields with getters and setters.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.util.List;

/**
 * 作业题目。
 */
public class WorkQuestionVo {

    private String name;
    private String content;
    /** 结束时间 */
    private String invalidTime;
    /** 见 DisposeProgressEnum */
    private Integer disposeProgress;
    private List<RPBookListVo> bookListVoArr;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getInvalidTime() {
        return invalidTime;
    }

    public Integer getDisposeProgress() {
        return disposeProgress;
    }

    public List<RPBookListVo> getBookListVoArr() {
        // Returns the very list that was set, not a copy, so adding or removing items through it
        // changes this question's books; it is null if never set.
        return bookListVoArr;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setInvalidTime(String invalidTime) {
        this.invalidTime = invalidTime;
    }

    public void setDisposeProgress(Integer disposeProgress) {
        this.disposeProgress = disposeProgress;
    }

    public void setBookListVoArr(List<RPBookListVo> bookListVoArr) {
        this.bookListVoArr = bookListVoArr;
    }
}
