/*
 * Glide target for a book cover that shows the loaded drawable and builds a tinted, blurred copy
 * of it for the activity's navigation background. The drawable is first set on the cover view,
 * then converted to a bitmap. That bitmap is blurred at its own size and wrapped in a
 * BitmapDrawable for navBgView. Last, the activity's coverTarget is asked to animate the cover
 * view.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.dorreza.primarylibrary.commentlibrary.util.BitmapUtil;

class BlurCoverTarget extends com.bumptech.glide.request.target.SimpleTarget<com.bumptech.glide.load.resource.drawable.GlideDrawable> {

    final BookDetailsActivity activity;

    BlurCoverTarget(BookDetailsActivity bookDetailsActivity) {
        activity = bookDetailsActivity;
    }

    @Override
    public void onResourceReady(com.bumptech.glide.load.resource.drawable.GlideDrawable resource,
            com.bumptech.glide.request.animation.GlideAnimation<? super com.bumptech.glide.load.resource.drawable.GlideDrawable> animation) {
        activity.bookIconView.setImageDrawable(resource);
        Bitmap bitmap = BitmapUtil.drawableToBitmap(resource);
        // The blur uses the converted bitmap's own size, so the background matches the cover's
        // pixel dimensions.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        jp.wasabeef.blurry.internal.BlurFactor builder = new jp.wasabeef.blurry.internal.BlurFactor();
        // Builder settings: a 125-alpha grey tint, the full source size, sampling 2 and radius 25.
        builder.color = Color.argb(125, 72, 72, 72);
        builder.width = width;
        builder.height = height;
        builder.sampling =2;
        builder.radius = 25;

        Bitmap blurBitmap = jp.wasabeef.blurry.internal.Blur.of(activity, bitmap, builder);
        activity.navBgView.setImageDrawable(new BitmapDrawable(blurBitmap));
        // Runs after both images are set, so the animation plays on the cover that was just shown.
        activity.coverTarget.animate(activity.bookIconView);
    }
}
