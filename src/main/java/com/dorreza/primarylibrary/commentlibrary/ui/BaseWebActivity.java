/*
 * Keeps a per-load error flag that onPageStarted clears, onReceivedError sets and onPageFinished
 * reads, so a failure at any point in one load shows the error view when that load ends. It also
 * routes tapped links by host, turns on cookies, and carries out script requests to go back or
 * close on the main thread.
 */
package com.dorreza.primarylibrary.commentlibrary.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorreza.primarylibrary.commentlibrary.framework.base.BaseFragmentActivity;

/**
 * 网页页面的基类：加载失败的标记、出错页，以及网页脚本（WebInterface）要页面做的事。
 * 脚本的调用来自 WebView 的脚本线程，所以改界面的都转到主线程。
 */
public abstract class BaseWebActivity extends BaseFragmentActivity {
    /** 本次加载收到过错误 */
    protected boolean loadError = false;

    /** 显示加载失败的页面 */
    public abstract void showErrorView();

    /** 开始新的一次加载 */
    protected void resetLoadState() {
        loadError = false;
    }

    /** 记下本次加载是否出错，加载完后有错就显示出错页 */
    public class LoadStateClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Clearing at each start lets a retry succeed; without it, one old failure would show
            // the error view after every later load.
            resetLoadState();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The error code and text are not read, so every error counts as a failed load.
            loadError = true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            if (loadError) showErrorView();
        }
    }

    /** 网页里点的链接：与本页打开时的网址同一网站的在本页打开，别的网站交给浏览器，碰不到网页脚本接口 */
    protected void openLink(WebView view, String url) {
        String host = Uri.parse(getIntent().getStringExtra("URL")).getHost();
        Uri link = Uri.parse(url);
        if (host != null && host.equals(link.getHost())) {
            view.loadUrl(url);
        } else {
            startActivity(new Intent(Intent.ACTION_VIEW, link));
        }
    }

    /** 各网页页面共用的设置：网页可存登录等 Cookie */
    protected void prepareWebSettings() {
        CookieManager.getInstance().setAcceptCookie(true);
    }

    public void onBackClick() {
        onBackPressed();
    }

    public void finishPage() {
        finish();
    }

    /** 脚本 GoBack：同返回键 */
    public void goBack() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onBackPressed();
            }
        });
    }

    /** 脚本 CloseView：关掉本页 */
    public void closeView() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finishPage();
            }
        });
    }

    /** 脚本 HideTitleBar：有标题栏的页面把它藏起来 */
    public void hideTitleBar() {
    }
}
