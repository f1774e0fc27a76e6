// Stands in for Blurry's internal Blur: tints and box-blurs a bitmap with the framework's Canvas and pixel arrays.
package jp.wasabeef.blurry.internal;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

public class Blur {

    /**
     * Draws the source tinted with factor.color at 1/sampling of factor's size, blurs it with
     * factor.radius, and scales it back to factor.width x factor.height.
     */
    public static Bitmap of(Context context, Bitmap source, BlurFactor factor) {
        // A size that divides to zero is raised to 1 here. Blurry instead returns null.
        int width = Math.max(1, factor.width / factor.sampling);
        int height = Math.max(1, factor.height / factor.sampling);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.scale(1f / factor.sampling, 1f / factor.sampling);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new PorterDuffColorFilter(factor.color, PorterDuff.Mode.SRC_ATOP));
        canvas.drawBitmap(source, 0, 0, paint);

        int[] pixels = new int[width * height];
        int[] pass = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // These are two box-blur passes, where Blurry uses RenderScript or a stack blur, so the
        // results differ.
        boxBlur(pixels, pass, width, height, factor.radius, true);
        boxBlur(pass, pixels, width, height, factor.radius, false);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        if (factor.sampling == 1) return bitmap;
        return Bitmap.createScaledBitmap(bitmap, factor.width, factor.height, true);
    }

    /** Each output pixel is the mean of the input pixels within radius along one direction. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    int c = in[horizontal ? line * width + k : k * width + line];
                    a += c >>> 24;
                    r += (c >> 16) & 0xFF;
                    g += (c >> 8) & 0xFF;
                    b += c & 0xFF;
                }
                out[horizontal ? line * width + i : i * width + line] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
    }
}
