/*
 * Caches the title, label grid and icon views of one SortListAdapter row.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Desc 分类 viewholder
 */

class SortItemHolder {
    TextView titleView;
    GridView gridView;
    ImageView iconView;
}
