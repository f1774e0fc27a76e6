/*
 * Handles clicks on GuessLikeAdapter covers: it reads the book id that bindItem tagged on the view
 * and forwards it to the adapter's listener when one is set.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.view.View;

import com.dorreza.primarylibrary.R;

class ItemClickListener implements View.OnClickListener {
    final GuessLikeAdapter adapter;

    ItemClickListener(GuessLikeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.listener != null) {
            this.adapter.listener.onBookClick(Long.parseLong(view.getTag(R.drawable.cc_book_no) + ""));
        }
    }
}
