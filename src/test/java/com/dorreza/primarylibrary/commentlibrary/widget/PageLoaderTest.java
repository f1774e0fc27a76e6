/*
 * Tests PageLoader on a hand-built layout: a FrameLayout holding one full-size content view with a
 * fixed id. The loader is given that id and a retry listener that counts taps. The helpers take
 * the loader's status view to be the sibling right after the content view and read its text from
 * there. A fresh activity and loader in setUp make every test start in the loading state.
 */
package com.dorreza.primarylibrary.commentlibrary.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.CustomException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** PageLoader shows loading, error or empty in place of the content view; a tap on an error retries. */
@RunWith(RobolectricTestRunner.class)
public class PageLoaderTest {
    /**
     * An id set on the content view by hand, so the loader can be given a view that is already in
     * the activity's layout.
     */
    private static final int CONTENT_ID = 0x7f0dffff;
    private Activity activity;
    private View content;
    private PageLoader loader;
    /**
     * Counts calls of the retry listener. It must stay 0 while loading and become 1 after a tap on
     * an error.
     */
    private int retries;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        content = new View(activity);
        content.setId(CONTENT_ID);
        root.addView(content, new ViewGroup.LayoutParams(-1, -1));
        // The layout is set before the loader is built, and the loader receives only the activity
        // and the content view's id.
        activity.setContentView(root);
        loader = new PageLoader(activity, null, CONTENT_ID, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                retries++;
            }
        });
    }

    private View statusView() {
        ViewGroup parent = (ViewGroup) content.getParent();
        // If the loader placed its view anywhere other than right after the content view, this
        // lookup would return the wrong child or null.
        return parent.getChildAt(parent.indexOfChild(content) + 1);
    }

    private String tips() {
        return ((TextView) statusView().findViewById(R.id.page_loader_text)).getText().toString();
    }

    @Test
    public void startsLoadingThenShowsContent() {
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.VISIBLE, statusView().findViewById(R.id.page_loader_progress).getVisibility());
        // A tap while loading must not trigger a retry.
        statusView().performClick();
        assertEquals(0, retries);
        loader.showContent();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, statusView().getVisibility());
    }

    @Test
    public void noDataShowsTheExceptionTipsAndTapRetries() {
        CustomException e = new CustomException();
        e.setExceptionType(CustomException.NO_DATA);
        // With NO_DATA, the exception's own tips are shown instead of a fixed string.
        e.setExceptionTips("书单收藏无内容");
        loader.showError(e);
        assertEquals(View.GONE, content.getVisibility());
        assertEquals("书单收藏无内容", tips());
        statusView().performClick();
        assertEquals(1, retries);
    }

    @Test
    public void errorTypesPickTheirText() {
        // NO_NETWORK shows the no-network string, any other exception shows the generic load
        // failure, and showEmpty shows the no-data string. Each call replaces the text of the one
        // before.
        loader.showError(new CustomException(CustomException.NO_NETWORK, null, null));
        assertEquals(activity.getString(R.string.no_newworker_status), tips());
        loader.showError(new RuntimeException("boom"));
        assertEquals(activity.getString(R.string.loading_data_fail), tips());
        loader.showEmpty();
        assertEquals(activity.getString(R.string.page_no_data), tips());
    }
}
