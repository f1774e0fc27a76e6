// Stands in for Blurry's internal BlurFactor: the output size, blur radius, down-sampling and tint of a blur.
package jp.wasabeef.blurry.internal;

import android.graphics.Color;

public class BlurFactor {
    public int width;
    public int height;
    public int radius = 25;
    public int sampling = 1;
    public int color = Color.TRANSPARENT;
}
