/*
 * Caches the checkbox of one LabelTagAdapter tag view.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.widget.CheckBox;

/**
 * Desc 标签详情holder
 */

class TagViewHolder {
    CheckBox checkBox;
}
