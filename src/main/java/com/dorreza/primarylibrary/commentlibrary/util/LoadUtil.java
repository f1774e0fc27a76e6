/*
 * Pairs a PageLoader status view with a SwipyRefreshLayout for a screen that loads data. The
 * caller's LoadUtilCallback hears about retries and pull-to-refresh. Once data arrives, the caller
 * picks one of the show methods, and each of them also stops the refresh spinner. The refresh
 * layout must exist under the fixed swipyrefreshlayout id, either in the given root view or, when
 * no root is given, in the activity, because the constructor dereferences it.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.app.Activity;
import android.view.View;

import com.dorreza.primarylibrary.ColorRes;
import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.ResourceIds;
import com.dorreza.primarylibrary.commentlibrary.widget.PageLoader;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

/**
 * @description 用于将加载数据的业务封装起来，通过回调监听进行相关业务的处理。
 */

public class LoadUtil {
    Activity activity;
    SwipyRefreshLayout refreshLayout;
    public PageLoader statusView;
    /**
     * Receives onRetry and onRefresh; refresh() calls onRefresh directly.
     */
    LoadUtilCallback listener;


    public LoadUtil(Activity activity, LoadUtilCallback listener) {
        // With a null root view, the refresh layout is looked up in the activity's own view tree.
        this(activity, null, listener);
    }


    public LoadUtil(Activity activity, View rootView, LoadUtilCallback callback) {

        this(activity, rootView, ResourceIds.swipyrefreshlayout, callback);
    }


    public LoadUtil(Activity activity, View rootView, int refreshViewResourceId, LoadUtilCallback listener) {
        super();
        this.activity = activity;
        this.listener = listener;
        this.statusView = new PageLoader(this.activity, rootView, refreshViewResourceId, new LoadUtilClickListener(this));
        this.statusView.setBackgroundResource(ColorRes.white);
        // 刷新控件总是按固定的 id 查找
        if (rootView == null) {
            this.refreshLayout = (SwipyRefreshLayout) activity.findViewById(ResourceIds.swipyrefreshlayout);
        } else {
            this.refreshLayout = (SwipyRefreshLayout) rootView.findViewById(ResourceIds.swipyrefreshlayout);
        }
        this.refreshLayout.setColorSchemeResources(ColorRes.bule_1);
        this.refreshLayout.setOnRefreshListener(new LoadUtilRefreshListener(this));
    }

    public void showContent() {
        this.statusView.showContent();
        this.refreshLayout.setRefreshing(false);
    }

    public void showError() {
        this.statusView.showError();
        this.refreshLayout.setRefreshing(false);
    }

    public void showError(Exception e) {
        this.statusView.showError(e);
        this.refreshLayout.setRefreshing(false);
    }

    public void showEmpty() {
        this.statusView.showEmpty();
        this.refreshLayout.setRefreshing(false);
    }

    // 加载更多时没有新数据：结束刷新并提示
    public void showNoMore() {
        // Unlike the other show methods, this leaves the status view as it is; it only stops the
        // spinner and shows a toast.
        this.refreshLayout.setRefreshing(false);
        ToastUtil.showToast(activity.getString(R.string.page_no_more));
    }

    // 代码触发一次刷新：显示刷新动画并回调 onRefresh
    public void refresh(LoadUtilRefreshLayoutDirection direction) {
        // The spinner is started before the callback, so a synchronous load that ends in a show
        // method can still stop it.
        this.refreshLayout.setRefreshing(true);
        this.listener.onRefresh(direction);
    }

    public void setRefreshDirection(LoadUtilRefreshLayoutDirection direction) {

        // Each value maps to the SwipyRefreshLayout direction of the same name. A null direction
        // matches none of the checks and leaves the current direction unchanged.
        if (direction == LoadUtilRefreshLayoutDirection.BOTH)
            this.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTH);
        if (direction == LoadUtilRefreshLayoutDirection.TOP)
            this.refreshLayout.setDirection(SwipyRefreshLayoutDirection.TOP);
        if (direction == LoadUtilRefreshLayoutDirection.BOTTOM)
            this.refreshLayout.setDirection(SwipyRefreshLayoutDirection.BOTTOM);
    }

    /*
     * @decription 用于设置刷新控件允许刷新的方向
     *
     */
    public enum LoadUtilRefreshLayoutDirection {

        TOP(0),
        BOTTOM(1),
        BOTH(2);

        private int mValue;


        LoadUtilRefreshLayoutDirection(int value) {
            mValue = value;
        }
    }
}
