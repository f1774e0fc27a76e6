/*
 * Caches the title and tag layout of one BookLabelSortAdapter row, stored as the row view's tag.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.adapter;

import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.widget.library.FlowTagLayout;

/**
 * Desc 分类 viewholder
 */

class SortViewHolder {
    FlowTagLayout tagLayout;
    TextView titleView;
}
