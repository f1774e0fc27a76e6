/*
 * Describes one entry with an id, a name, a link, type and status codes, and a box given by high,
 * wide, xAxis and yAxis, the same size and position fields that BackGroundSiteVo uses.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

/**
 * Every field is an Integer, Long or String, all of which are Serializable, so an instance can be
 * written with Java serialization as it stands.
 */
public class CheckPointListVo implements Serializable {
   private Integer checkPointStatus;
   private Integer checkPointType;
   private  Integer  high;
   private  Long  id;
   private  String  linkUrl;
   private  String  name;
   private  Integer   wide;
   private  Integer   xAxis;
   private  Integer  yAxis;

    public Integer getCheckPointStatus() {
        return checkPointStatus;
    }

    public Integer getCheckPointType() {
        return checkPointType;
    }

    public Integer getHigh() {
        return high;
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

    public Integer getWide() {
        return wide;
    }

    /**
     * The xAxis and yAxis accessors keep a lowercase letter after get and set, so callers must use
     * getxAxis and getyAxis, not getXAxis.
     */
    public Integer getxAxis() {
        return xAxis;
    }

    public Integer getyAxis() {
        return yAxis;
    }

    public void setCheckPointStatus(Integer checkPointStatus) {
        this.checkPointStatus = checkPointStatus;
    }

    public void setCheckPointType(Integer checkPointType) {
        this.checkPointType = checkPointType;
    }

    public void setHigh(Integer high) {
        this.high = high;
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

    public void setWide(Integer wide) {
        this.wide = wide;
    }

    public void setxAxis(Integer xAxis) {
        this.xAxis = xAxis;
    }

    public void setyAxis(Integer yAxis) {
        this.yAxis = yAxis;
    }
}
