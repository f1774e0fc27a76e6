/*
 * Serializable so lists of these fit in Intent extras. PicBrowserActivity shows url and falls back
 * to souceurl when url is null.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import java.io.Serializable;

/**
 * 一张图片：显示地址 url，原始地址 souceurl（本机路径或网络地址），type 0 为普通图片。
 * 在页面间通过 Intent 传递（ImageInfos）。
 */
public class ImageInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    public String souceurl;
    public int type;

    /**
     * Uses one address for both fields; for example, a local path becomes both the display and the
     * source address.
     */
    public void setUrlandType(String url, int type) {
        this.url = url;
        this.souceurl = url;
        this.type = type;
    }
}
