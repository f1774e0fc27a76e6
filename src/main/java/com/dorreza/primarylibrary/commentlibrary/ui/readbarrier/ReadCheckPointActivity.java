/*
 * Loads the barrier list for the session token, finds the entry whose id equals the ID_LONG extra,
 * and loads its link in a WebView that has JavaScript and a WebInterface bridge. When the request
 * fails, the response is unsuccessful, or no entry matches, the WebView is hidden and the error
 * view is shown. Tapping that view runs the whole lookup again. Back moves through the web history
 * before it leaves the activity.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readbarrier;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadBarrierListResponseVo;
import com.dorreza.primarylibrary.commentlibrary.commentbean.ReadingBarrierListVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonAppModel;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.HttpResultListener;
import com.dorreza.primarylibrary.commentlibrary.ui.BaseWebActivity;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.dorreza.primarylibrary.commentlibrary.util.TitleBar2;
import com.dorreza.primarylibrary.commentlibrary.util.ToastUtil;
import com.dorreza.primarylibrary.commentlibrary.util.WebInterface;

/**
 * 闯关：打开关卡（extra ID_LONG）的闯关网页；带 PK_STUDENT_ID 时与该同学 PK。
 * 网页答完经 WebInterface 打开单人或 PK 的结果页。
 */
public class ReadCheckPointActivity extends BaseWebActivity implements View.OnClickListener {

    private WebView webView;
    private View errorView;
    /**
     * 0 when ID_LONG is missing; the lookup then matches only an entry whose id is 0.
     */
    private long barrierId;
    /**
     * 0 when PK_STUDENT_ID is missing, which means a solo run; any other value means a PK against
     * that student.
     */
    private long pkStudentId;

    @Override
    protected String getPageName() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        barrierId = getIntent().getLongExtra("ID_LONG", 0);
        pkStudentId = getIntent().getLongExtra("PK_STUDENT_ID", 0);
        TitleBar2 titleBar = new TitleBar2(this);
        titleBar.setTitle(pkStudentId != 0 ? "闯关PK" : "阅读闯关");
        webView = (WebView) findViewById(R.id.web_view);
        errorView = findViewById(R.id.web_error_view);
        errorView.setOnClickListener(this);
        prepareWebSettings();
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The bridge is registered before the first loadUrl, so the page can call it from its
        // first script.
        webView.addJavascriptInterface(new WebInterface(this), WebInterface.Tag);
        webView.setWebViewClient(new LoadStateClient());
        loadBarrier();
    }

    /** 关卡的网页地址在关卡列表里，按 id 找出后打开 */
    private void loadBarrier() {
        CommonAppModel.readBarrierList(SessionManager.getInstance().getToken(), new HttpResultListener<ReadBarrierListResponseVo>() {
            @Override
            public void onSuccess(ReadBarrierListResponseVo response) {
                // An unsuccessful response or a null array counts as an error, with no toast.
                if (!response.isSuccess() || response.getReadingBarrierArr() == null) {
                    showErrorView();
                    return;
                }
                for (ReadingBarrierListVo vo : response.getReadingBarrierArr()) {
                    // getId() is checked for null first because it is a boxed value; == then
                    // unboxes it to compare with the long barrierId. An entry with the right id
                    // but an empty link is skipped, so the loop goes on and may end in the
                    // not-found toast.
                    if (vo.getId() != null && vo.getId() == barrierId && !TextUtils.isEmpty(vo.getLinkUrl())) {
                        openPage(vo.getLinkUrl());
                        return;
                    }
                }
                // Reached when no entry matched, including when the array is empty.
                ToastUtil.show("没有找到这个关卡");
                showErrorView();
            }

            @Override
            public void onFailed(Exception e, String message) {
                showErrorView();
            }
        });
    }

    private void openPage(String url) {
        if (pkStudentId != 0) {
            // For a PK the rival's id is added as a query parameter: a link that already ends in
            // ?x=1, with pkStudentId 42, ends in ?x=1&pkStudentId=42.
            url = Uri.parse(url).buildUpon().appendQueryParameter("pkStudentId", String.valueOf(pkStudentId)).build().toString();
        }
        // The error view is hidden again here because a retry from it ends in this method when it
        // succeeds.
        errorView.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        webView.loadUrl(url);
    }

    @Override
    public void showErrorView() {
        webView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Only the error view uses this listener; a tap repeats the list request from the start.
        if (v.getId() == R.id.web_error_view) {
            loadBarrier();
        }
    }

    @Override
    public void onBackPressed() {
        // Back steps through the pages the web flow opened before it closes the activity.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
