/*
 * Covers the book search for the plan. Opened with a "name" extra, the screen searches that word
 * at once, from pageNo 0. Tapping a result adds that book to the static PlanSelection with the
 * search channel. It also records the keyword through StatisticsUtil. Cancel clears the results
 * locally without a second request.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.enums.AddBookChannelEnum;
import com.dorreza.primarylibrary.commentlibrary.db.StatisticsUtil;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Searching books for the plan, opened from the search tab with a hot word or a history entry. */
@RunWith(RobolectricTestRunner.class)
public class RPSearchActivityTest {

    /**
     * A fresh rule per test, so stubs and recorded requests are separate.
     */
    @Rule public ServerRule server = new ServerRule();

    private RPSearchActivity activity;
    private ListView results;

    @Before
    public void open() {
        // PlanSelection is static, so earlier selections are cleared before the search count is
        // checked.
        PlanSelection.clear2();
        server.put("/searchBooks2", "{\"status\":0,\"bookListVoArr\":[{\"id\":4,\"name\":\"格林童话\"},{\"id\":5,\"name\":\"安徒生童话\"}]}");
        // The word the search starts with, as the search tab passes it.
        Intent intent = new Intent().putExtra("name", "童话");
        activity = Robolectric.buildActivity(RPSearchActivity.class, intent).setup().get();
        results = (ListView) activity.findViewById(R.id.lv_pull);
    }

    @Test
    public void searchesTheWordAndAddsTappedBook() throws Exception {
        ServerRule.waitFor(() -> results.getAdapter().getCount() == 2);
        String sent = server.received("/searchBooks2").get(0).text();
        // The first request must use the given word and start at page 0.
        assertTrue(sent, sent.contains("\"name\":\"童话\"") && sent.contains("\"pageNo\":0"));

        // Clicks position 1, which is book 5, through a freshly inflated row; the row id argument
        // is 0.
        results.performItemClick(results.getAdapter().getView(1, null, results), 1, 0);
        assertEquals(1, PlanSelection.countSearchBooks());
        assertEquals(AddBookChannelEnum.SERACH_BOOK.getNo(), PlanSelection.getSelectedBooks().get(0).getAddBookChannel());
        // The keyword of the search that led to the pick must be stored.
        assertEquals("童话", StatisticsUtil.getAll().get(0).keyword);
    }

    @Test
    public void clearingTheWordEmptiesResultsWithoutRequest() throws Exception {
        ServerRule.waitFor(() -> results.getAdapter().getCount() == 2);
        activity.findViewById(R.id.cancel_txt).performClick();
        // Checked without waiting: cancel clears the adapter at once.
        assertEquals(0, results.getAdapter().getCount());
        // Still only the first request; clearing the word must not start a new search.
        assertEquals(1, server.received("/searchBooks2").size());
    }
}
