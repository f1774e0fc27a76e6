/*
 * Wraps Glide loads into ImageViews: plain URL loads, a placeholder variant, local files, a
 * blurred header, and raw bitmap delivery to a target. The scaled display fetches the bitmap
 * through loadBitmap, then sizes the view from the bitmap's pixel size before showing it. The
 * view-based loads take getApplicationContext() rather than the view's own context, so a request
 * is tied to the application's lifecycle instead of the screen's.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dorreza.primarylibrary.commentlibrary.FFApplication;

import java.io.File;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 图片加载（Glide）
 */
public class ImageLoader2 {

    /**
     * 初始化 Glide
     */
    public static void init(Context context) {
        // Glide.get builds the Glide singleton on its first call, so later loads skip that setup.
        Glide.get(context);
    }

    public static void loadImage(ImageView view, String url) {
        // application context: Glide 3 cannot attach its lifecycle fragment to the support-library stand-in
        Glide.with(view.getContext().getApplicationContext()).load(url).into(view);
    }

    /**
     * The two-argument load, display and displayImage are other names for loadImage.
     */
    public static void load(ImageView view, String url) { loadImage(view, url); }

    public static void display(ImageView view, String url) { loadImage(view, url); }

    public static void displayImage(ImageView view, String url) { loadImage(view, url); }

    /**
     * 按服务器图片的 scale 倍图显示：View 宽高设为 图片像素/scale 的 dp 值，如 2 倍图 300x120 显示为 150x60dp
     */
    public static void display(final ImageView view, String url, final int scale) {
        // scale must be nonzero because the division is integer; with scale 2, a width of 301 px
        // becomes 150 dp.
        loadBitmap(url, new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> animation) {
                // Without layout params the size is left alone and only the bitmap is set; the
                // params object is edited in place, without calling setLayoutParams.
                if (view.getLayoutParams() != null) {
                    view.getLayoutParams().width = DensityUtil.dpToPx(resource.getWidth() / scale);
                    view.getLayoutParams().height = DensityUtil.dpToPx(resource.getHeight() / scale);
                }
                view.setImageBitmap(resource);
            }
        });
    }

    public static void loadImageWithPlaceholder(ImageView view, String url, int placeholderRes) {
        // The same resource shows while loading and after a failed load.
        Glide.with(view.getContext().getApplicationContext()).load(url).placeholder(placeholderRes).error(placeholderRes).into(view);
    }

    /**
     * 显示本机图片文件
     */
    public static void displayLocal(Context context, ImageView view, String path) {
        // Wrapping the path in a File makes Glide read it from disk instead of treating it as a
        // URL string.
        Glide.with(context.getApplicationContext()).load(new File(path)).into(view);
    }

    /**
     * 模糊显示（用作页面头部背景）
     */
    public static void loadBlurImage(String url, ImageView view) {
        Context context = view.getContext().getApplicationContext();
        // The blur takes bitmaps from Glide's shared pool, and 25 is the radius handed to
        // BlurTransformation.
        Glide.with(context).load(url).bitmapTransform(new BlurTransformation(context, Glide.get(context).getBitmapPool(), 25)).into(view);
    }

    /**
     * 取得位图交给 target（如按图片尺寸调整布局）
     */
    public static void loadBitmap(String url, SimpleTarget<Bitmap> target) {
        // asBitmap makes Glide decode to a Bitmap, which is the resource type the
        // SimpleTarget<Bitmap> expects.
        Glide.with(FFApplication.appContext).load(url).asBitmap().into(target);
    }
}
