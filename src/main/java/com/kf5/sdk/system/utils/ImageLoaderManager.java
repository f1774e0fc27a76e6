/*
 * Wraps Glide behind one process-wide instance that loads drawable resources and URIs into
 * ImageViews, each with the same loading placeholder and, for URI loads, a failure image. Every
 * request is bound to the application context held here, so pause and onResume act on that single
 * request scope. The overloads differ in whether only a bitmap is decoded, whether a 10% thumbnail
 * shows first, and whether a size cap and result listener apply.
 */
package com.kf5.sdk.system.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.kf5.sdk.R;
import com.kf5.sdk.im.utils.ImageUtils;

public class ImageLoaderManager {
    protected final Context context;

    /**
     * volatile lets threads that skip the lock see a fully built instance.
     */
    private static volatile ImageLoaderManager instance;
    private ImageLoaderManager(Context context) {
        // Only the first caller's context is used, and later arguments to getInstance are ignored.
        this.context = context.getApplicationContext();
    }

    public static ImageLoaderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                // The second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if (instance == null) {
                    instance = new ImageLoaderManager(context);
                }
            }
        }
        return instance;
    }

    public void clearMemory() {
        Glide.get(context).clearMemory();
    }

    public void displayImage(int resId, ImageView imageView) {
        Glide
                .with(context)
                .load(Integer.valueOf(resId))
                .asBitmap()//设置只展示第一帧
                .dontAnimate()
                .thumbnail(.1f)
                .placeholder(R.drawable.kf5_image_loading)
                .into(imageView);
    }

    public void displayImage(String uri, ImageView imageView) {
        Glide
                .with(context)
                .load(uri)
                .thumbnail(.1f)
                .placeholder(R.drawable.kf5_image_loading)
                .error(R.drawable.kf5_image_loading_failed)
                .into(imageView);
    }

    public void displayImage(String uri, ImageView imageView, int maxWidth, int maxHeight, RequestListener<String, Bitmap> listener) {
        // ImageUtils turns the caps into the width and height passed to override, so Glide decodes
        // at that size.
        ImageUtils.ImageSize imageSize = ImageUtils.getImageSize(context, maxWidth, maxHeight);
        Glide
                .with(context)
                .load(uri)
                .asBitmap()//设置只展示第一帧
                .dontAnimate()
                .thumbnail(.1f)
                .placeholder(R.drawable.kf5_image_loading)
                .error(R.drawable.kf5_image_loading_failed)
                .listener(listener)
                .override(imageSize.width, imageSize.height)
                .into(imageView);
    }

    /**
     * Unlike the capped overload, this one has no thumbnail or size override.
     */
    public void displayImage(String uri, ImageView imageView, RequestListener<String, Bitmap> listener) {
        Glide
                .with(context)
                .load(uri)
                .asBitmap()//设置只展示第一帧
                .dontAnimate()
                .placeholder(R.drawable.kf5_image_loading)
                .error(R.drawable.kf5_image_loading_failed)
                .listener(listener)
                .into(imageView);
    }

    public void onResume() {
        // This resumes only requests started with the application context, such as those made
        // through this class.
        Glide.with(context).resumeRequests();
    }
    public void pause() {
        Glide.with(context).pauseRequests();
    }

}
