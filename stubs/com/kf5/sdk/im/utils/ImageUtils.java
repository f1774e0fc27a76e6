// Stands in for the KF5 SDK's ImageUtils: the size an image is shown at, within a maximum and the screen.
package com.kf5.sdk.im.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ImageUtils {

    /** The given maximum in pixels, each side cut to the screen's. */
    public static ImageSize getImageSize(Context context, int maxWidth, int maxHeight) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        ImageSize size = new ImageSize();
        size.width = Math.min(maxWidth, metrics.widthPixels);
        size.height = Math.min(maxHeight, metrics.heightPixels);
        return size;
    }

    public static class ImageSize {
        public int width;
        public int height;
    }
}
