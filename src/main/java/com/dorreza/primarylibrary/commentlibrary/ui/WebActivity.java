/*
 * Shows the page named by the "URL" extra in a WebView under a title bar that takes the page's
 * title. The web view is set up before the first load, so the script interface, link routing and
 * error tracking from BaseWebActivity already apply to it. A failed load swaps in an error view
 * that reloads when tapped, and back steps through web history before it leaves the page.
 */
package com.dorreza.primarylibrary.commentlibrary.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBarHelper;
import com.dorreza.primarylibrary.commentlibrary.util.WebInterface;

/**
 * 带标题栏的网页：显示 extra URL 的页面，标题取网页标题；加载失败时显示点击重试。
 */
public class WebActivity extends BaseWebActivity implements View.OnClickListener {
    private TitleBarHelper titleBar;
    private WebView webView;
    private View errorView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        titleBar = new TitleBarHelper(this);
        webView = (WebView) findViewById(R.id.web_view);
        errorView = findViewById(R.id.web_error_view);
        errorView.setOnClickListener(this);
        configureWebView();
        String url = getIntent().getStringExtra("URL");
        // An empty or missing extra loads nothing and leaves the web view blank.
        if (!TextUtils.isEmpty(url)) webView.loadUrl(url);
    }

    private void configureWebView() {
        prepareWebSettings();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays out a page that is wider than the screen
        // zoomed out to fit its width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.addJavascriptInterface(new WebInterface(this), WebInterface.Tag);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                titleBar.setTitle(title);
            }
        });
        webView.setWebViewClient(new LoadStateClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                openLink(view, url);
                // Returning true stops the WebView from loading the link itself, so openLink alone
                // decides whether the link opens here or in the browser.
                return true;
            }
        });
    }

    @Override
    public void showErrorView() {
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideTitleBar() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                titleBar.titleBar.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.web_error_view) {
            errorView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // reload starts a new load, and its onPageStarted clears the error flag, so a second
            // failure shows this view again.
            webView.reload();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        ((android.view.ViewGroup) webView.getParent()).removeView(webView);
        webView.destroy();
        super.onDestroy();
    }
}
