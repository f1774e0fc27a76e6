/*
 * Of the three TextWatcher callbacks, only afterTextChanged acts. It forwards the field's whole
 * text, not just the changed span.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands every edit of the search field to RPSearchFragment2 as the new keyword.
 */
class SearchTextWatcher implements TextWatcher {
    final RPSearchFragment2 fragment;

    SearchTextWatcher(RPSearchFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // toString() yields a String snapshot, so later edits to the Editable don't change what
        // the fragment received.
        fragment.onSearchTextChanged(s.toString());
    }
}
