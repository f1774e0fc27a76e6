package com.dorreza.primarylibrary.commentlibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.nornerio.StarPlan.Parent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void showsThePassedPageWithItsTitle() {
        // as SettingActivity opens it
        String url = "http://docs.example/agreement/agreement.html";
        // "URL" is the extra key SettingActivity passes, so renaming it breaks that caller.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("URL", url);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(url, shadow.getLastLoadedUrl());
        // Page scripts reach the bridge by the name "FFAndroid", so this name must not change.
        assertNotNull(shadow.getJavascriptInterface("FFAndroid"));
        // The title bar follows the title the page reports through the chrome client, not a fixed
        // string.
        shadow.getWebChromeClient().onReceivedTitle(view, "用户协议");
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
        // a failed load shows the retry view
        shadow.getWebViewClient().onReceivedError(view, -2, "offline", url);
        // The error arrives before onPageFinished, as in a real load. The retry view must still be
        // showing after the finish callback.
        shadow.getWebViewClient().onPageFinished(view, url);
        assertEquals(View.VISIBLE, web.findViewById(R.id.web_error_view).getVisibility());
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void noTitlePageOpensAsActivityNavOpensIt() {
        String url = "http://127.0.0.1/h5/test.html";
        // BACK_FINISH_FLAG false matches the extras the nav caller sets.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebNoTitleActivity.class)
                .putExtra("URL", url).putExtra("BACK_FINISH_FLAG", false);
        WebNoTitleActivity web = Robolectric.buildActivity(WebNoTitleActivity.class, intent).setup().get();
        // The WebView has no id of its own here; it is found as the first child of containViewId.
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.containViewId)).getChildAt(0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        web.showErrorView();
        assertEquals(View.VISIBLE, web.findViewById(R.id.loadExceptionView).getVisibility());
    }
}
