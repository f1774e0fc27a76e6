/*
 * After every edit, copies the text box's trimmed content into the activity's nickname; the other
 * two callbacks do nothing.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the typed nickname; it is saved when the keyboard closes. */
class NickNameWatcher implements TextWatcher {
    final UserInfoUpdateActivity activity;

    NickNameWatcher(UserInfoUpdateActivity activity1) {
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
        // Only the stored value is trimmed, not the text box: " Leo " is stored as "Leo", and a
        // blank box gives "".
        activity.nickname = s.toString().trim();
    }
}
