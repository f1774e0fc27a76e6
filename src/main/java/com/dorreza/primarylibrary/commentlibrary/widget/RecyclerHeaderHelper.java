/*
 * Static helpers that pass a header or footer view on to the RecyclerView's adapter when that
 * adapter is a HeaderWrapperAdapter. With any other adapter, or none, the view is ignored, so the
 * adapter must be set before these calls.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 给已设了 HeaderWrapperAdapter 的 RecyclerView 加头部、尾部；适配器不是它时什么也不做。
 */
public class RecyclerHeaderHelper {

    public static void addHeaderView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderWrapperAdapter) {
            ((HeaderWrapperAdapter) adapter).addHeaderView(view);
        }
    }

    public static void addFooterView(RecyclerView recyclerView, View view) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof HeaderWrapperAdapter) {
            ((HeaderWrapperAdapter) adapter).addFooterView(view);
        }
    }
}
