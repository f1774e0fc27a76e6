/*
 * Serializable so it can travel in the "bdinfo" extra. PicBrowserActivity compares width and
 * height with its pager's size and uses the box's center as the zoom pivot.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.comment;

import java.io.Serializable;

/**
 * 被点的缩略图在屏幕上的位置和大小，看大图页从这里开始放大。
 */
public class ImageBDInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public int x;
    public int y;
    public int width;
    public int height;
}
