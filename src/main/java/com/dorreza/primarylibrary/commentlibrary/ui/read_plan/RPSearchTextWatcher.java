/*
 * Reacts to each edit of the search box by storing the text as the request's name, then either
 * clearing results for empty text or starting a fresh, non-appending search.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import android.text.Editable;
import android.text.TextWatcher;

class RPSearchTextWatcher implements TextWatcher{
    final RPSearchActivity activity;

    RPSearchTextWatcher(RPSearchActivity activity){
        this.activity=activity;
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Set before the search starts, so the new RPSearchResultListener snapshots this text and
        // replies to older text are dropped.
        activity.request.name = s + "";
        if(s.toString().equals("")){
            // Clears in place and shows the content view, so an empty box shows an empty list, not
            // the error view.
            activity.books.clear();
            activity.searchAdapter.setBooks(activity.books);
            activity.loadUtil.showContent();
        }else {
            activity.searchBooks(false);
        }

    }
}
