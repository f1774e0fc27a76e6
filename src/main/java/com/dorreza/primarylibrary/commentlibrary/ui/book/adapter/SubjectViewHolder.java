/*
 * Caches the icon, title and background layout views of one SubjectGridAdapter cell.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Desc 标签viewholder
 */

class SubjectViewHolder {
    ImageView iconView;
    TextView titleView;
    LinearLayout subBgLayout;
}
