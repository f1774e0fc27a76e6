/*
 * Callback that receives the id of a clicked GuessLikeAdapter book cover.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

public interface OnGuessLikeClickListener {
    public void onBookClick(long bookId);
}
