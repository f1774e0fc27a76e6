/*
 * Bundles display values: button and title font colors kept as strings, a head file link, and a
 * BackgroundColorVo for the foot color.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

public class BookTaskResourceVo {
    private String buttonColor;
    /**
     * Unlike the two color strings, the foot color is a nested BackgroundColorVo object, so it can
     * be null independently of them.
     */
    private BackgroundColorVo footColor;
    private String headFileUrl;
    private String titleFontColor;

    public String getButtonColor() {
        return buttonColor;
    }

    public BackgroundColorVo getFootColor() {
        return footColor;
    }

    public String getHeadFileUrl() {
        return headFileUrl;
    }

    public String getTitleFontColor() {
        return titleFontColor;
    }

    public void setButtonColor(String buttonColor) {
        this.buttonColor = buttonColor;
    }

    public void setFootColor(BackgroundColorVo footColor) {
        this.footColor = footColor;
    }

    public void setHeadFileUrl(String headFileUrl) {
        this.headFileUrl = headFileUrl;
    }

    public void setTitleFontColor(String titleFontColor) {
        this.titleFontColor = titleFontColor;
    }
}
