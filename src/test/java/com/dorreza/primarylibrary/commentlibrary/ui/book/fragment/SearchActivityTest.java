/*
 * Drives the search screen from start to finish against canned server replies. Hot words load
 * first. Typing a keyword sends one search whose result list becomes visible. Tapping the result
 * row starts the book details screen and records the keyword. Clearing the box hides the list
 * again. The fragment is looked up in the activity's content container so its fields can be read
 * directly.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.db.StatisticsUtil;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Book search opened from the category page: hot words, typing a keyword, opening a result. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void searchesAndOpensResult() throws Exception {
        server.put("/hotSearch", "{\"status\":0,\"hotWordArr\":[\"恐龙\",\"童话\"]}");
        server.put("/searchBooks2", "{\"status\":0,\"bookListVoArr\":[{\"id\":9,\"name\":\"恐龙百科\"}]}");
        SearchActivity a = Robolectric.buildActivity(SearchActivity.class).setup().get();
        RPSearchFragment2 f = (RPSearchFragment2) a.getFragmentManager().findFragmentById(R.id.content);
        // Waiting on hotWords makes sure the hot-word reply has been handled before the box is
        // measured or typed into.
        ServerRule.waitFor(() -> f.hotWords != null);
        // the search box gets the height its text needs
        EditText box = a.findViewById(R.id.rp_edit_search);
        int shown = box.getHeight();
        // Re-measures the box at its laid-out width with unbounded height, so the comparison shows
        // whether the shown height is enough for its text.
        box.measure(View.MeasureSpec.makeMeasureSpec(box.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertTrue(shown >= box.getMeasuredHeight());

        box.setText("恐龙");
        ListView results = a.findViewById(R.id.lv_pull);
        ServerRule.waitFor(() -> results.getAdapter().getCount() == 1);
        // The keyword must travel in the body of the first recorded request, under the name field.
        assertTrue(server.received("/searchBooks2").get(0).text().contains("\"name\":\"恐龙\""));
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_list).getVisibility());

        results.performItemClick(results.getAdapter().getView(0, null, results), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(9L, next.getLongExtra("bookId", 0));
        // Opening a result stores the typed keyword as the first statistics record.
        assertEquals("恐龙", StatisticsUtil.getAll().get(0).keyword);

        // Clearing the field goes back to hot words and history, without a request.
        box.setText("");
        assertEquals(View.GONE, a.findViewById(R.id.layout_list).getVisibility());
        assertEquals(1, server.received("/searchBooks2").size());
    }
}
