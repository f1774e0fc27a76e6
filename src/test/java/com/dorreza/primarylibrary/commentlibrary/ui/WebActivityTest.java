/*
 * Robolectric tests that start the two web pages with a "URL" extra, as their callers do. They
 * check the loaded URL, the script interface, link routing, the title, the error view and back
 * handling against the shadow WebView.
 */
package com.dorreza.primarylibrary.commentlibrary.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("URL", url);
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = web.findViewById(R.id.web_view);
        ShadowWebView shadow = shadowOf(view);
        assertEquals(url, shadow.getLastLoadedUrl());
        // WebActivity registers the interface under WebInterface.Tag, so this test expects that
        // tag to be "FFAndroid".
        assertNotNull(shadow.getJavascriptInterface("FFAndroid"));
        shadow.getWebChromeClient().onReceivedTitle(view, "用户协议");
        // The title from the chrome client is expected to appear in the title bar's txt_title.
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.txt_title)).getText().toString());
        // a link to another site goes to the browser
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, "http://other.example/x.html");
        // The last loaded URL has not changed, so openLink sent the other host to an ACTION_VIEW
        // intent instead of calling loadUrl.
        assertEquals(url, shadow.getLastLoadedUrl());
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());
        // a failed load shows the retry view
        shadow.getWebViewClient().onReceivedError(view, -2, "offline", url);
        shadow.getWebViewClient().onPageFinished(view, url);
        assertEquals(View.VISIBLE, web.findViewById(R.id.web_error_view).getVisibility());
        // With no earlier web page to go back to, back is expected to finish the activity.
        web.onBackPressed();
        assertTrue(web.isFinishing());
    }

    @Test
    public void noTitlePageOpensAsActivityNavOpensIt() {
        String url = "http://127.0.0.1/h5/test.html";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebNoTitleActivity.class)
                .putExtra("URL", url).putExtra("BACK_FINISH_FLAG", false);
        WebNoTitleActivity web = Robolectric.buildActivity(WebNoTitleActivity.class, intent).setup().get();
        // The no-title page is expected to hold its WebView as the first child of containViewId.
        WebView view = (WebView) ((android.view.ViewGroup) web.findViewById(R.id.containViewId)).getChildAt(0);
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        // a link on the same site opens here, one to another site in the browser, away from the script bridge
        WebViewClient client = shadowOf(view).getWebViewClient();
        client.shouldOverrideUrlLoading(view, "http://127.0.0.1/h5/next.html");
        client.shouldOverrideUrlLoading(view, "http://other.example/x.html");
        // Only the same-host link was loaded; the off-site link was not.
        assertEquals("http://127.0.0.1/h5/next.html", shadowOf(view).getLastLoadedUrl());
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/x.html", browser.getDataString());
        // an https page loads no plain-http parts
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, view.getSettings().getMixedContentMode());
        web.showErrorView();
        // showErrorView on this page is expected to make loadExceptionView visible.
        assertEquals(View.VISIBLE, web.findViewById(R.id.loadExceptionView).getVisibility());
    }
}
