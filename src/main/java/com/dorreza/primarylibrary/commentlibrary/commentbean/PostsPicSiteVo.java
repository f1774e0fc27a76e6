/*
 * Describes one labelled point on a post image: an id, a name, a label type, x and y coordinates
 * and a side flag; it implements Serializable, as does PostsPicVo, which lists these points.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * 话题图片的坐标点Vo对象。
 */

public class PostsPicSiteVo implements Serializable {

    private Long   id;
    private String name;
    /**
     * An Integer, so it is null when no label type was given.
     */
    private Integer postLabelType;
    /**
     * Primitive doubles, so an unset point sits at 0.0, 0.0 rather than reading null.
     */
    private double xAxis;
    private double yAxis;
    private boolean left=true; // 默认左边

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Integer getPostLabelType() {
        return postLabelType;
    }

    public double getxAxis() {
        return xAxis;
    }

    public double getyAxis() {
        return yAxis;
    }

    public boolean isLeft() {
        return left;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setLeft(boolean left) {
        this.left = left;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPostLabelType(Integer postLabelType) {
        this.postLabelType = postLabelType;
    }

    public void setxAxis(double xAxis) {
        this.xAxis = xAxis;
    }

    public void setyAxis(double yAxis) {
        this.yAxis = yAxis;
    }
}
