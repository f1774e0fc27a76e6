/*
 * A book label with id, name and icon address behind accessors, plus isSelect, a public flag that
 * defaults to false.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 图书标签。
 */
public class BookLabelVo {

    private Long id;
    private String name;
    private String iconUrl;
    /** 界面选中状态，不来自服务端 */
    public boolean isSelect;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
