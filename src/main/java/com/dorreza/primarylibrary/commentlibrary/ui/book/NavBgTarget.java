package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.view.View;

import com.bumptech.glide.request.animation.ViewPropertyAnimation;

/** Fades the loaded cover in over the blurred header of BookDetailsActivity. */
class NavBgTarget implements ViewPropertyAnimation.Animator {

    final BookDetailsActivity activity;

    NavBgTarget(BookDetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void animate(View view) {
        // Start fully transparent, then fade to opaque over 500 ms.
        view.setAlpha(0f);
        view.animate().alpha(1f).setDuration(500).start();
    }
}
