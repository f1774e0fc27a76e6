/*
 * Holds one placed item as a size given by high and wide, a position given by xAxis and yAxis, a
 * link and a show status, each set and read through plain accessors with no checks.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

import java.io.Serializable;

public class BackGroundSiteVo implements Serializable {
  /**
   * All number fields are boxed Integers, so an unset one reads as null, and unboxing it into an
   * int throws NullPointerException.
   */
  private  Integer   high;
  private String   linkUrl;
  private  Integer  showStatus;
  private  Integer  wide;
  private  Integer  xAxis;
  private  Integer  yAxis;

    public Integer getHigh() {
        return high;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public Integer getShowStatus() {
        return showStatus;
    }

    public Integer getWide() {
        return wide;
    }

    public Integer getxAxis() {
        return xAxis;
    }

    public Integer getyAxis() {
        return yAxis;
    }

    public void setHigh(Integer high) {
        this.high = high;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setShowStatus(Integer showStatus) {
        this.showStatus = showStatus;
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
