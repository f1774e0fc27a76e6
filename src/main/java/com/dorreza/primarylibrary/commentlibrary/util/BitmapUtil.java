/*
 * Bitmap helpers in ARGB_8888: turn a Drawable into a bitmap, draw a View, centre a bitmap on a
 * coloured canvas, and save a bitmap as JPEG under the public Pictures directory. The helpers make
 * new bitmaps, except that drawableToBitmap hands back a BitmapDrawable's own bitmap.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 位图工具：Drawable 转位图、截取 View、补边、保存到相册
 */
public class BitmapUtil {

    /**
     * 保存后通知谁：MEDIA 交给媒体扫描，使图片出现在相册
     */
    public enum ScannerType {
        /**
         * saveBitmap runs the media scan only for MEDIA; a null type skips it.
         */
        MEDIA
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            // The drawable's own bitmap, not a copy, so recycling it also affects the drawable.
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // A drawable with no intrinsic size reports -1. Clamping to 1 keeps createBitmap from
        // rejecting a zero or negative size.
        int w = Math.max(drawable.getIntrinsicWidth(), 1);
        int h = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // This changes the drawable's bounds, and they stay that way after the call.
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * 把 View 按当前大小画到位图上，底色为 bgColor
     */
    public static Bitmap captureView(View view, int bgColor) {
        // The view must already be laid out; a width or height of 0 makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The colour is painted first, so transparent parts of the view show bgColor.
        canvas.drawColor(bgColor);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 生成 width x height 的位图，底色为 color，原图居中
     */
    public static Bitmap createFilledBitmap(Bitmap src, int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(color);
        // A 100x100 source in 300x200 is drawn at (100, 50). A larger source gets a negative
        // offset and is cropped equally on both sides.
        canvas.drawBitmap(src, (width - src.getWidth()) / 2f, (height - src.getHeight()) / 2f, null);
        return bitmap;
    }

    /**
     * 以 JPEG 保存到相册目录 Pictures/dirName 下，返回文件路径，失败返回 null
     */
    public static String saveBitmap(Context context, Bitmap bitmap, ScannerType type, String dirName) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), dirName);
        // The mkdirs result is not checked. A missing directory makes FileOutputStream throw an
        // IOException, which returns null below.
        dir.mkdirs();
        // For dirName "poster" the file is poster_<millis>.jpg, so two saves in the same
        // millisecond would share a name.
        File file = new File(dir, dirName + "_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100. A false result from compress returns null; the finally block still
            // closes the stream.
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        // Reached only after a successful write, so the scan never points at a missing file.
        if (type == ScannerType.MEDIA) {
            MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()}, null, null);
        }
        return file.getAbsolutePath();
    }
}
