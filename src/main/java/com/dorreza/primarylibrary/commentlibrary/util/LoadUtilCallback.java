/*
 * Callbacks a LoadUtil user implements; the click and refresh listener classes invoke them.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

public interface LoadUtilCallback {
    //重试的点击事件
    void onRetry();
    //刷新或加载更多的动作
    void onRefresh(LoadUtil.LoadUtilRefreshLayoutDirection direction);
}
