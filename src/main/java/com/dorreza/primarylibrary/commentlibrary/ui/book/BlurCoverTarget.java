package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;

import com.dorreza.primarylibrary.commentlibrary.util.BitmapUtil;

class BlurCoverTarget extends com.bumptech.glide.request.b.g<com.bumptech.glide.load.resource.a.b> {

    final BookDetailsActivity activity;

    BlurCoverTarget(BookDetailsActivity bookDetailsActivity) {
        activity = bookDetailsActivity;
    }

    @Override
    public void a(com.bumptech.glide.load.resource.a.b resource,
            com.bumptech.glide.request.a.d<? super com.bumptech.glide.load.resource.a.b> animation) {
        // The sharp cover is shown first, and the blurred copy becomes the nav background.
        activity.bookIconView.setImageDrawable(resource);
        Bitmap bitmap = BitmapUtil.drawableToBitmap(resource);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        jp.a.a.a.b builder = new jp.a.a.a.b();
        // Builder settings: e is a 125-alpha grey tint, a and b are the full source size, d is 2
        // and c is 25.
        builder.e = Color.argb(125, 72, 72, 72);
        builder.a = width;
        builder.b = height;
        builder.d =2;
        builder.c = 25;

        Bitmap blurBitmap = jp.a.a.a.a.a(activity, bitmap, builder);
        activity.navBgView.setImageDrawable(new BitmapDrawable(blurBitmap));
        // Runs last, once both images are set.
        activity.coverTarget.a(activity.bookIconView);
    }
}
