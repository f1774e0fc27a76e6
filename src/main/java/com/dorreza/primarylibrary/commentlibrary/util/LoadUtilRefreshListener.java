/*
 * Adapts SwipyRefreshLayout's refresh callback to LoadUtil's listener, converting the library's
 * direction into LoadUtil's own direction type.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

class LoadUtilRefreshListener implements SwipyRefreshLayout.OnRefreshListener {
    final LoadUtil loadUtil;

    LoadUtilRefreshListener(LoadUtil loadUtil) {
        this.loadUtil = loadUtil;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only TOP maps to TOP; every other direction is reported as BOTTOM.
        loadUtil.listener.onRefresh(direction == SwipyRefreshLayoutDirection.TOP ? LoadUtil.LoadUtilRefreshLayoutDirection.TOP : LoadUtil.LoadUtilRefreshLayoutDirection.BOTTOM);
    }
}
