/*
 * Passes on a list checkbox's new checked state together with the button itself.
 */
package com.dorreza.primarylibrary.commentlibrary.listener;

import android.widget.CompoundButton;

/**
 * 列表里勾选框的勾选变化；勾选框的 tag 是该行的数据
 */
public interface CheckedChangeListener {
    void onCheckedChanged(CompoundButton buttonView, boolean isChecked);
}
