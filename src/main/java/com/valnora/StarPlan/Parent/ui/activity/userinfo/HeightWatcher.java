/*
 * Keeps the activity's height field equal to the text box's number after every edit; the before
 * and on callbacks do nothing.
 */
package com.valnora.StarPlan.Parent.ui.activity.userinfo;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the typed height (cm); an empty field counts as 0. */
class HeightWatcher implements TextWatcher {
    final KindInfoActivity activity;

    HeightWatcher(KindInfoActivity activity1) {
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
        activity.height = toInt(s);
    }

    private static int toInt(Editable s) {
        String text = s.toString().trim();
        // The text is trimmed and parsed as a decimal int: "120 " gives 120 and "" gives 0, while
        // non-digit text or a number beyond int range makes parseInt throw NumberFormatException.
        return text.length() == 0 ? 0 : Integer.parseInt(text);
    }
}
