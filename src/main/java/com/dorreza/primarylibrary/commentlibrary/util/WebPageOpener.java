/*
 * Opens WebActivity on pages built from the common server base, passing the full address as the
 * "URL" extra. Most pages append the current token from UserAccountManager to a fixed query.
 * isTokenEmpty and getToken instead read a separate string stored in preferences. One instance is
 * created lazily with the application context and then shared.
 */
package com.dorreza.primarylibrary.commentlibrary.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.FFApplication;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CommonUrlManager;
import com.dorreza.primarylibrary.commentlibrary.ui.WebActivity;

/**
 * 用于跳转到各个web界面
 */
public class WebPageOpener {

    public static final String RAI_URL = "https://" + CommonUrlManager.COMMON_URL_BASE + "/shinyParentsServer/h5/tmp/rai?token=";
    public static final String BOOK_URL = "https://" + CommonUrlManager.COMMON_URL_BASE + "/shinyParentsServer/h5/tmp/book?token=";


    private Context context;

    private com.google.gson.Gson gson;

    private static WebPageOpener instance;

    private WebPageOpener(Context context) {
        this.context = context;
        gson = new com.google.gson.Gson();
    }

    public static WebPageOpener getInstance() {
        // The instance is created on first use, so FFApplication.instance must already exist.
        if(instance == null) {
            instance = new WebPageOpener(FFApplication.instance.getApplicationContext());
        }
        return instance;
    }

    public void openRai(Activity activity) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("URL", RAI_URL + UserAccountManager.getInstance().getToken());
        activity.startActivity(intent);
    }

    public void openBookDetail(Activity activity, String bookId) {
        Intent intent = new Intent(activity, WebActivity.class);
        // For a token t and book id 42, the extra is BOOK_URL followed by t and then "&id=42".
        intent.putExtra("URL", BOOK_URL + UserAccountManager.getInstance().getToken() + "&id=" + bookId);
        activity.startActivity(intent);
    }

    public void openTmpRai(Activity activity) {
        Intent intent = new Intent(activity, WebActivity.class);
        intent.putExtra("URL", RAI_URL + UserAccountManager.getInstance().getToken());
        // Builds the same address as openRai.
        activity.startActivity(intent);
    }


    public boolean isTokenEmpty() {
        // A missing preference yields the empty default, so this returns true until a value is
        // stored.
        return getToken().equals("");
    }

    public String getToken() {
        return PrefsUtil.getString(context, "KEY_TestResult", "");
    }

    public void openReadPlanDescription(Activity activity) {
        Intent intent = new Intent(activity, WebActivity.class);
        // This page takes no token.
        intent.putExtra("URL", "http://static-pages.example/app/readplan3/read-plan-description.html");
        activity.startActivity(intent);
    }

}
