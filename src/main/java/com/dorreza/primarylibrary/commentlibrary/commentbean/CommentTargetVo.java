/*
 * The book a comment points at: id, name, picture address and introduction, each with a getter and
 * setter; Serializable.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * 被评论的对象（图书）。
 */
public class CommentTargetVo implements Serializable {

    private Long id;
    private String name;
    private String pictureUrl;
    private String introduction;

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }
}
