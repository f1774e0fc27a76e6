/*
 * One option with its id and text; id has no setter, so only code that writes fields directly can
 * fill it, and isChoose defaults to false.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 测评题目的选项。
 */
public class AssessOptionVo {

    private Long id;
    private String content;
    /** 界面选中状态，不来自服务端 */
    public boolean isChoose;

    public Long getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
