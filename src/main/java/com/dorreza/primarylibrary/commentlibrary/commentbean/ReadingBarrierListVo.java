/*
 * Describes one reading-barrier book entry by its type, id, link and name, with plain accessors.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 *	阅读障碍书籍
 */
public class ReadingBarrierListVo implements Serializable{

    /**
     * barrierType : 0
     * id : 0
     * linkUrl : string
     * name : string
     */

    private Integer barrierType;
    /**
     * Every field is a String, Integer or Long, and each of those is Serializable, so Java
     * serialization of this class writes all four fields.
     */
    private Long id;
    /**
     * The link is kept as a plain string; it is not parsed or validated here.
     */
    private String linkUrl;
    private String name;

    public Integer getBarrierType() {
        return barrierType;
    }

    public Long getId() {
        return id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getName() {
        return name;
    }

    public void setBarrierType(Integer barrierType) {
        this.barrierType = barrierType;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setName(String name) {
        this.name = name;
    }
}
