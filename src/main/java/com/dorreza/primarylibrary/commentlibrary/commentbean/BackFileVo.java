/*
 * Serializable holder for a background file entry: a link URL, a line colour string, a point
 * diameter and three size values (high, wide and realHigh).
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

public class BackFileVo implements Serializable {
    /**
     * All sizes are Integer wrappers that stay null until set. Nothing here derives realHigh from
     * high or wide, or fixes a unit for any of them.
     */
    private Integer high;// 高
    private Integer wide;
    /**
     * The colour is kept as the raw string given, with no parsing.
     */
    private String lineColour;
    private String linkUrl;
    private Integer pointDiameter;
    private Integer realHigh;

    public Integer getHigh() {
        return high;
    }

    public String getLineColour() {
        return lineColour;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Integer getPointDiameter() {
        return pointDiameter;
    }

    public Integer getRealHigh() {
        return realHigh;
    }

    public Integer getWide() {
        return wide;
    }

    public void setHigh(Integer high) {
        this.high = high;
    }

    public void setLineColour(String lineColour) {
        this.lineColour = lineColour;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPointDiameter(Integer pointDiameter) {
        this.pointDiameter = pointDiameter;
    }

    public void setRealHigh(Integer realHigh) {
        this.realHigh = realHigh;
    }

    public void setWide(Integer wide) {
        this.wide = wide;
    }

}
