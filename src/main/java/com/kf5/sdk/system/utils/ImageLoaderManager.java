package com.kf5.sdk.system.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.kf5.sdk.R;
import com.kf5.sdk.im.utils.ImageUtils;

/**
 * Process-wide image loading entry point wrapping Glide requests with the SDK's loading and
 * failure placeholders.
 */
public class ImageLoaderManager {
    protected final Context context;

    private static volatile ImageLoaderManager instance;
    private ImageLoaderManager(Context context) {
        // The application context is kept, so the singleton never holds on to an Activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking relies on the volatile field. Only the first caller's context is
     * used; later arguments are ignored.
     */
    public static ImageLoaderManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (instance == null) {
                    instance = new ImageLoaderManager(context);
                }
            }
        }
        return instance;
    }

    public void clearMemory() {
        Glide.a(context).h();
    }

    public void displayImage(int resId, ImageView imageView) {
        Glide
                .b(context)
                .a(Integer.valueOf(resId))
                .j()//设置只展示第一帧
                .a()
                .a(.1f)
                .a(R.drawable.kf5_image_loading)
                .a(imageView);
    }

    public void displayImage(String uri, ImageView imageView) {
        Glide
                .b(context)
                .a(uri)
                .a(.1f)
                .a(R.drawable.kf5_image_loading)
                .b(R.drawable.kf5_image_loading_failed)
                .a(imageView);
    }

    public void displayImage(String uri, ImageView imageView, int maxWidth, int maxHeight, RequestListener<String, Bitmap> listener) {
        // The target size comes from ImageUtils for the given maximum width and height, and is
        // applied to the request below.
        ImageUtils.ImageSize imageSize = ImageUtils.getImageSize(context, maxWidth, maxHeight);
        Glide
                .b(context)
                .a(uri)
                .j()//设置只展示第一帧
                .a()
                .a(.1f)
                .a(R.drawable.kf5_image_loading)
                .b(R.drawable.kf5_image_loading_failed)
                .a(listener)
                .a(imageSize.width, imageSize.height)
                .a(imageView);
    }

    /**
     * Like the sized variant but without explicit dimensions, and it does not take the 0.1 value
     * used by the other overloads.
     */
    public void displayImage(String uri, ImageView imageView, RequestListener<String, Bitmap> listener) {
        Glide
                .b(context)
                .a(uri)
                .j()//设置只展示第一帧
                .a()
                .a(R.drawable.kf5_image_loading)
                .b(R.drawable.kf5_image_loading_failed)
                .a(listener)
                .a(imageView);
    }

    /**
     * Pair with pause() from the host's lifecycle callbacks.
     */
    public void onResume() {
        Glide.b(context).c();
    }
    public void pause() {
        Glide.b(context).b();
    }

}
