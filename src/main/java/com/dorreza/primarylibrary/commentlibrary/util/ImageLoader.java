/*
 * A static front for Universal Image Loader. It is set up once with memory and disk caching the
 * first time any load runs. The display aliases all route to loadImage. showQrCode encodes text
 * with ZXing into a square black-and-white bitmap on the caller's thread.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载（Universal Image Loader，内存与磁盘缓存），以及二维码生成
 */
public class ImageLoader {

    /**
     * 已初始化的 Universal Image Loader
     */
    public static com.nostra13.universalimageloader.core.ImageLoader getInstance() {
        // Each call makes sure the loader is set up; after the first, this is just an isInited
        // check.
        setupActivity(FFApplication.appContext);
        return com.nostra13.universalimageloader.core.ImageLoader.getInstance();
    }

    /**
     * 首次使用前初始化加载器（只初始化一次）
     */
    public static synchronized void setupActivity(Context context) {
        // Synchronized along with the isInited check, so concurrent first calls set up the loader
        // only once.
        com.nostra13.universalimageloader.core.ImageLoader loader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        if (!loader.isInited()) {
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true).build();
            // The application context is passed, so the configuration never holds on to an
            // activity.
            loader.init(new ImageLoaderConfiguration.Builder(context.getApplicationContext())
                    .defaultDisplayImageOptions(options).build());
        }
    }

    /** 地址为空时不加载，保留布局里的占位图 */
    public static void loadImage(ImageView view, String url) {
        // Null or empty leaves the view as it is, so a reused list row keeps whatever image it
        // showed before.
        if (TextUtils.isEmpty(url)) return;
        getInstance().displayImage(url, view);
    }

    public static void display(ImageView view, String url) { loadImage(view, url); }

    public static void displayImage(ImageView view, String url) { loadImage(view, url); }

    public static void load(ImageView view, String url) { loadImage(view, url); }

    /**
     * 显示本机图片文件
     */
    public static void loadLocalImage(Context context, ImageView view, String path) {
        setupActivity(context);
        getInstance().displayImage("file://" + path, view);
    }

    /**
     * 把 text 生成二维码显示在 view 上，边长取 view 宽度（未布局时 400 像素）
     */
    public static void showQrCode(String text, ImageView view) {
        // Before layout the width is 0, so the 400-pixel fallback is used.
        int size = view.getWidth() > 0 ? view.getWidth() : 400;
        try {
            BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size);
            int[] pixels = new int[size * size];
            for (int y = 0; y < size; y++) {
                for (int x = 0; x < size; x++) {
                    // The pixel array is row-major, while BitMatrix.get takes x first.
                    pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            // A square bitmap of side size is built and set on the view.
            view.setImageBitmap(Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888));
        } catch (WriterException e) {
            // On an encoding failure the view keeps its old image.
            e.printStackTrace();
        }
    }
}
