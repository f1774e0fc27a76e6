/*
 * Forwards any click on the view it is attached to into the activity's onBackPressed, so the click
 * acts like the system back key.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import android.view.View;

class BackClickListener implements android.view.View.OnClickListener{
    final BookDetailsActivity activity;

    BackClickListener(BookDetailsActivity bookDetailsActivity) {
        activity = bookDetailsActivity;
    }

    @Override
    public void onClick(View arg0) {
        activity.onBackPressed();
    }
}
