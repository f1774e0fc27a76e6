/*
 * Caches one book row's child views, so ChooseBookAdapter looks them up once per inflated row
 * instead of on every bind.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

class ChooseBookViewHolder {
    CheckBox checkBox;
    ImageView cover;
    TextView bookName;
    TextView author;
    TextView scoreName;
    TextView score;
    Button undoButton;
}
