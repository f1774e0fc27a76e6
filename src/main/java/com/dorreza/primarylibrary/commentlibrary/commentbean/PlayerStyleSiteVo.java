/*
 * Holds four Integer size and position values with plain accessors; all are wrappers, so each
 * reads null until set.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class PlayerStyleSiteVo {
    private Integer high;
    private Integer width;
    private Integer xSize;
    private Integer ySize;

    public Integer getHigh() {
        return high;
    }

    public Integer getWidth() {
        return width;
    }

    /**
     * The accessor names keep a lowercase x and y after get and set, so callers must use getxSize
     * and setySize, not getXSize.
     */
    public Integer getxSize() {
        return xSize;
    }

    public Integer getySize() {
        return ySize;
    }

    public void setHigh(Integer high) {
        this.high = high;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public void setxSize(Integer xSize) {
        this.xSize = xSize;
    }

    public void setySize(Integer ySize) {
        this.ySize = ySize;
    }
}
