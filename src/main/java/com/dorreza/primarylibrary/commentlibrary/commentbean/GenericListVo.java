/*
 * A numbered name with accessors; Serializable.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * 通用的编号和名称（班级、兴趣标签等）。
 */
public class GenericListVo implements Serializable {

    /** 基本类型：BookLabelVo.getId() == getId() 因此按数值比较 */
    private long id;
    private String name;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
