/*
 * Clickable tile data: an Integer click type, a link URL and a picture URL, with plain getters and
 * setters.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class ClickContainerVo {
    /**
     * Boxed and may be null; nothing in this class checks it against linkUrl.
     */
    private Integer clickType;
    private String linkUrl;
    private String pictureUrl;

    public Integer getClickType() {
        return clickType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setClickType(Integer clickType) {
        this.clickType = clickType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }
}
