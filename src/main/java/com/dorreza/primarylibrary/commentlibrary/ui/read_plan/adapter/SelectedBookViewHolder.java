/*
 * Caches one selected-book row's child views, so SelectedBookAdapter finds them once per inflated
 * row rather than on every bind.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class SelectedBookViewHolder {
    CheckBox checkBox;
    ImageView cover;
    TextView bookName;
    TextView author;
    TextView scoreName;
    TextView score;
    Button undoButton;
}
