/*
 * Holds one entry of a hierarchical pick list, a serializable id and display name pair that is
 * read and written only through getters and setters.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * 省、市、区县、学校或年级中的一项。
 */
public class TreeListVo implements Serializable {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
