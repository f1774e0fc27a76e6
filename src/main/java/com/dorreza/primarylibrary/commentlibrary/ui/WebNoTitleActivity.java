/*
 * Full-screen Android activity that shows a WebView under a translucent status bar and loads the
 * page named by the "URL" intent extra. onCreate sets the layout, builds the WebView inside a
 * container, configures settings and a WebViewClient, then registers a screen-state receiver and
 * an RxBus subscription for RefreshEvent. Each page load starts a 20-second timeout through
 * TimeoutCallback, and failures swap the WebView for a tappable exception view that retries the
 * load. onDestroy tears down the WebView before unregistering the bus and the receiver.
 */
package com.dorreza.primarylibrary.commentlibrary.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.event.RefreshEvent;
import com.dorreza.primarylibrary.commentlibrary.event.RxBus;
import com.dorreza.primarylibrary.commentlibrary.util.WebInterface;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Timer;
import java.util.TimerTask;

public class WebNoTitleActivity extends BaseWebActivity implements View.OnClickListener{

    private LinearLayout exceptionView;
    private FrameLayout containerView;
    private WebView webView;

    /**
     * Read from the "BACK_FINISH_FLAG" extra; when true, the back key closes the activity even if
     * the WebView has history.
     */
    private boolean backFinish = false;
    /**
     * Only a VISIBLE view is switched to GONE; an INVISIBLE view is left as it is.
     */
    private void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE ) {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * Only a GONE view is made VISIBLE, so an INVISIBLE view stays hidden.
     */
    private void showView(View view) {
        if (view.getVisibility() ==  View.GONE) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private void initViews(){
        exceptionView = (LinearLayout) this.findViewById(R.id.loadExceptionView);
        exceptionView.setOnClickListener(this);
        containerView = (FrameLayout) this.findViewById(R.id.containViewId);
        // The WebView is created from the application context and added in code with MATCH_PARENT
        // params; configureWebView must come after, since it uses webView.
        webView = new WebView(getApplicationContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        containerView.addView(webView,params);
        configureWebView();
    }

    private void registerBus(){
        // The refresh flag wins: when isRefresh is true the page reloads and isFinish is ignored.
        // Errors reach an empty consumer and are dropped.
        Disposable disposable = RxBus.getInstance().doSubscribe(RefreshEvent.class, new Consumer<RefreshEvent>() {
            @Override
            public void accept(RefreshEvent event) throws Exception {
                if(event.isRefresh()){
                    webView.reload();
                }else{
                    if(event.isFinish())
                    finish();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        });

        // The disposable is stored under this activity, so unregisterBus can drop it by passing
        // the same instance.
        RxBus.getInstance().addSubscription(this, disposable);

    }

    private void unregisterBus(){
        RxBus.getInstance().unSubscribe(this);
    }

    private final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String str_action = intent.getAction();
            // Screen-on does nothing; screen-off calls the page's closeBackMusic(true) and unlock
            // calls it with false.
            if (Intent.ACTION_SCREEN_ON.equals(str_action)) {// 开屏
            } else if (Intent.ACTION_SCREEN_OFF.equals(str_action)) {// 锁屏
                webView.loadUrl("javascript:closeBackMusic(true)");
            } else if (Intent.ACTION_USER_PRESENT.equals(str_action)) {// 解锁
                webView.loadUrl("javascript:closeBackMusic(false)");
            }
        }
    };


    private void registerScreenReceiver() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        registerReceiver(screenReceiver, filter);
    }

    private void unregisterScreenReceiver() {
        if (screenReceiver != null) {
            unregisterReceiver(screenReceiver);
        }
    }


    @Override
    public void onBackClick() {

        finishPage();

    }

    @Override
    public void finishPage() {
        finish();
    }

    @Override
    public void showErrorView() {
        hideView(webView);
        showView(exceptionView);
    }

    private void initWebView(){
        exceptionView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        // initViews must run first, because this method uses exceptionView and webView.
        String url = getIntent().getStringExtra("URL");

        backFinish = getIntent().getBooleanExtra("BACK_FINISH_FLAG",false);
        webView.loadUrl(url);
        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                // Only ACTION_DOWN is handled, so one press is acted on once. Back is consumed
                // only when there is history; otherwise false lets the event reach onBackPressed.
                if (keyEvent.getAction() == KeyEvent.ACTION_DOWN) {//只处理一次事件
                    if ((i == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                        //返回键退出
                        if(backFinish)
                            finish();
                        else
                            webView.goBack();
                        return true;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists from API 19, hence the KITKAT check.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT){
            Window window = getWindow();
            //设置 透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        // The layout must be set before initViews looks up views, and initViews must finish before
        // initWebView loads the URL.
        setContentView(R.layout.activity_web_no_title);
        initViews();
        initWebView();
        registerScreenReceiver();
        registerBus();
    }

    @Override
    public void onClick(View v) {

        // Retry path: the error view is hidden, the WebView is cleared and shown, and reload fires
        // onPageStarted, which restarts the timeout.
        if (v.getId() == R.id.loadExceptionView) {
            hideView(exceptionView);
            webView.clearView();
            showView(webView);
            webView.reload();
        }

    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled first so a pending timeout cannot act on a destroyed WebView. The
        // view is detached from its parent before destroy and then set to null, which the timer's
        // null check relies on.
        if (webView != null) {
            cancelTimeout();
            webView.clearHistory();
            webView.clearCache(false);
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
        // The bus subscription and the screen receiver are released only after super.onDestroy.
        unregisterBus();
        unregisterScreenReceiver();
    }
    @Override
    public void onBackPressed() {
        // Loading and the timeout are stopped before navigating, so a timeout left over from the
        // current page cannot show the error view over the previous one. If the error view is up,
        // the WebView is restored before goBack.
        hideLoading();
        cancelTimeout();
        if (webView.canGoBack()) {
            webView.clearView();
            hideView(exceptionView);
            showView(webView);
            webView.goBack();

        } else {
            finish();
        }
    }
    public void configureWebView() {
        prepareWebSettings();

        WebSettings settings = webView.getSettings();
        // Together with overview mode, the page is laid out at its viewport width and zoomed out
        // to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true); //允许使用js
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setAllowFileAccess(true);  //设置可以访问文件
        settings.setSavePassword(true);

        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21+, HTTP subresources are blocked on HTTPS pages.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }


        if (Build.VERSION.SDK_INT >= 19) {
        }
        // WebInterface is exposed to page scripts as the global object FFAndroid.
        webView.addJavascriptInterface(new WebInterface(this), "FFAndroid");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Cleared at each start, so only errors raised during this load count.
                loadError = false; //重新加载loadError重新设置
                resetLoadState();
                showLoading();
                if (callback != null) {
                    callback.onLoadStart();
                }
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                hideLoading();
                if (callback != null) {
                    callback.onLoadFinish();
                }
                // The error view appears only if the load stopped short and an error was flagged.
                // For example, an error at 80% progress shows it, but a page that reaches 100
                // keeps its content despite the flag.
                if (view.getProgress() != 100 && loadError) {
                    showErrorView();
                    loadError = false; //重新再次加载
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Only sets the flag; onPageFinished decides whether to show the error view.
                loadError = true;
            }
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Every SSL error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Every navigation goes to openLink, and returning true stops the WebView from
                // loading the URL itself.
                openLink(view, url);
                return true;
            }
        });
    }

    /**
     * onLoadStart creates a new Timer on each page start and onLoadFinish cancels it, so the
     * timeout covers one load at a time.
     */
    private TimeoutCallback callback = new TimeoutCallback(){
        @Override
        public void onLoadStart() {
            timeoutTimer = new Timer();
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    // TimerTask runs on the timer's thread, so view changes are posted to the UI
                    // thread. After 20000 ms, progress below 100 means the page is treated as
                    // failed.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (webView != null && webView.getProgress() < 100) {
                                hideLoading();
                                showErrorView();
                            }
                        }
                    });
                    // The one-shot task has fired, so the timer is released.
                    cancelTimeout();
                }
            };
            timeoutTimer.schedule(task, 20000L);
        }

        @Override
        public void onLoadFinish() {
            // Cancelling here keeps a page that has finished from later getting the timeout's
            // error view.
            cancelTimeout();
        }
    };
    private Timer timeoutTimer;
    /**
     * 取消定时器
     */
    private void cancelTimeout(){
        // The null check lets this be called repeatedly from onDestroy, onBackPressed,
        // onLoadFinish and the task itself. A cancelled Timer cannot be reused, so the field is
        // nulled and onLoadStart creates a new one.
        if(null != timeoutTimer){
            timeoutTimer.cancel();
            timeoutTimer.purge();
            timeoutTimer = null;
        }
    }
}
