/*
 * Swaps between a content view and a status view inflated from page_loader, so that only one of
 * them is visible at a time. The status view shows either a progress bar (loading) or an image
 * with a text (empty, error, no network). In the image states, tapping the status view calls the
 * retry listener; showLoading clears that click listener. The constructor starts in the loading
 * state, so callers later switch to showContent, showEmpty or one of the showError forms.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;

/**
 * 页面加载状态：在内容控件的位置上显示加载中、出错或无数据（点击重试），加载成功后换回内容。
 * 状态页与内容控件占同一个位置（同一父控件、同一布局参数），二者只显示一个。
 */
public class PageLoader {
    private final View contentView;
    private final View statusView;
    private final ProgressBar progressBar;
    private final ImageView tipsImage;
    private final TextView tipsText;
    private final View.OnClickListener retryListener;

    /**
     * rootView 为空时在 activity 中按 contentViewId 查找内容控件。
     */
    public PageLoader(Activity activity, View rootView, int contentViewId, View.OnClickListener retryListener) {
        // The content view must already sit inside a ViewGroup, because getParent() is cast to
        // ViewGroup below and the status view is added to it.
        this.contentView = rootView == null ? activity.findViewById(contentViewId) : rootView.findViewById(contentViewId);
        this.retryListener = retryListener;
        statusView = LayoutInflater.from(activity).inflate(R.layout.page_loader, null);
        progressBar = (ProgressBar) statusView.findViewById(R.id.page_loader_progress);
        tipsImage = (ImageView) statusView.findViewById(R.id.page_loader_image);
        tipsText = (TextView) statusView.findViewById(R.id.page_loader_text);
        ViewGroup parent = (ViewGroup) contentView.getParent();
        // Inserting at the content's index + 1 with the same layout params puts the status view in
        // the content's slot, even in ordered parents such as a LinearLayout.
        parent.addView(statusView, parent.indexOfChild(contentView) + 1, contentView.getLayoutParams());
        showLoading();
    }

    public void setBackgroundResource(int resId) {
        statusView.setBackgroundResource(resId);
    }

    public void showLoading() {
        showStatus(true, 0, R.string.page_loading);
        statusView.setOnClickListener(null);
    }

    public void showContent() {
        statusView.setVisibility(View.GONE);
        contentView.setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        showTips(R.drawable.cc_layout_no_data, R.string.page_no_data);
    }

    public void showError() {
        showTips(R.drawable.star_load_fail, R.string.loading_data_fail);
    }

    /**
     * 按 CustomException 的类型显示：8193 没有网络，8194 暂无数据（显示异常里的提示），其余为加载失败。
     */
    public void showError(Exception e) {
        // Any exception that is not a CustomException is treated as LOAD_FAILED and ends in the
        // generic error branch.
        int type = e instanceof CustomException ? ((CustomException) e).getExceptionType() : CustomException.LOAD_FAILED;
        if (type == CustomException.NO_NETWORK) {
            showTips(R.drawable.star_no_network_status, R.string.no_newworker_status);
        } else if (type == CustomException.NO_DATA) {
            // showEmpty sets the default no-data text first, and a non-empty tip from the
            // exception then replaces it.
            showEmpty();
            String tips = ((CustomException) e).getExceptionTips();
            if (tips != null && tips.length() > 0) tipsText.setText(tips);
        } else {
            showError();
        }
    }

    private void showTips(int imageRes, int textRes) {
        showStatus(false, imageRes, textRes);
        // Only the image states get the retry listener, so the user can tap to reload from an
        // empty or error screen but not while loading.
        statusView.setOnClickListener(retryListener);
    }

    private void showStatus(boolean loading, int imageRes, int textRes) {
        contentView.setVisibility(View.GONE);
        statusView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(loading ? View.VISIBLE : View.GONE);
        tipsImage.setVisibility(loading ? View.GONE : View.VISIBLE);
        // The image resource is applied only when the image is visible, so the 0 passed by
        // showLoading is never set.
        if (!loading) tipsImage.setImageResource(imageRes);
        tipsText.setText(textRes);
    }
}
