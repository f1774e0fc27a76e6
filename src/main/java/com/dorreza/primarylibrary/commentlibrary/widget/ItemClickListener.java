/*
 * Callback pair for list rows that passes the list, the row view, its data object and its
 * position.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项的点击与长按回调：parent 是列表，item 是该行的数据。
 */
public interface ItemClickListener {

    void onItemClick(ViewGroup parent, View view, Object item, int position);

    /** 返回 true 表示长按已被处理 */
    boolean onItemLongClick(ViewGroup parent, View view, Object item, int position);
}
