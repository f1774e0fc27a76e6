/*
 * A title and content pair for one phase, each with a getter and setter.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 阶段信息。
 */
public class PhaseInfoVo {

    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
