/*
 * Base activity adding a loading dialog, built on first use, and a main-looper Handler that passes
 * every message to the overridable handleMessage. Subclasses schedule messages with
 * sendEmptyMessageDelayed and cancel them with removeMessages. onDestroy drops all pending
 * messages and hides the dialog before the superclass teardown.
 */
package com.dorreza.primarylibrary.commentlibrary.framework.base;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.util.LoadingDialogUtil;

/**
 * 带加载中对话框和主线程消息（如倒计时）的页面基类。
 */
public class BaseFragmentActivity extends BaseActivity {
    private Dialog loadingDialog;
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            BaseFragmentActivity.this.handleMessage(msg);
        }
    };

    public void showLoading() {
        // Only one dialog object is ever created and then reused; the isShowing check makes
        // repeated showLoading calls harmless.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.createLoadingDialog(this, getString(R.string.page_loading));
        }
        // Nothing is shown on a finishing activity, whose window may already be going away.
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /** 收到 sendEmptyMessageDelayed 发出的消息，在主线程调用 */
    public void handleMessage(Message msg) {
    }

    public void sendEmptyMessageDelayed(int what, long delayMillis) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    public void removeMessages(int what) {
        handler.removeMessages(what);
    }

    @Override
    protected void onDestroy() {
        // 页面关闭后不再收到延时消息，对话框也随之关闭
        handler.removeCallbacksAndMessages(null);
        hideLoading();
        super.onDestroy();
    }
}
