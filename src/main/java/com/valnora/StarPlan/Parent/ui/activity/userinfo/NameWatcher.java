/*
 * After every edit, copies the text box's trimmed content into the activity's studentName; the
 * other two callbacks do nothing.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the typed name; it is saved when the keyboard closes. */
class NameWatcher implements TextWatcher {
    final KindInfoActivity activity;

    NameWatcher(KindInfoActivity activity1) {
        activity = activity1;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the stored value is trimmed, not the text box: " Amy " is stored as "Amy", and a
        // blank box gives "".
        activity.studentName = s.toString().trim();
    }
}
