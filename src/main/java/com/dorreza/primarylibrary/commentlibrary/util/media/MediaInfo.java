/*
 * Plain result holder filled by MediaInfoLoader.read; a field stays null when that metadata or
 * frame could not be read.
 */
package com.dorreza.primarylibrary.commentlibrary.util.media;

import android.graphics.drawable.Drawable;

/**
 * 一段录音或视频的信息：时长（毫秒，数字字符串），视频还有第一帧的缩略图（文件和图）。
 */
public class MediaInfo {
    public String duration;
    public String thumbnailPath;
    public Drawable thumbnailDrawable;
}
