/*
 * Wraps a single address string.
 */
package com.dorreza.primarylibrary.commentlibrary.commentbean;

/**
 * 图片地址。
 */
public class PictureVo {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
