/*
 * Adds RecomandFragment to a bare Activity, waits for its book grid and interest-tag request, and
 * checks that an empty tag list shows reminderLayout. It then opens a book, opens the edit dialog,
 * and reloads tags with one entry through loadInterestTags. The tag grid must then show that tag
 * and the reminder must hide.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The older recommendation page: interest tags, the reminder when there are none, books. */
@RunWith(RobolectricTestRunner.class)
public class RecomandFragmentTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void showsTagsAndBooksAndEditsTags() throws Exception {
        server.put("/getRecomandBooks", "{\"status\":0,\"bookListVoArr\":[{\"id\":3,\"name\":\"安徒生童话\"}]}");
        server.put("/getMyInterestTag", "{\"status\":0,\"bookLabelVoArr\":[]}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecomandFragment f = new RecomandFragment();
        // commitNow makes getView usable on the next line.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        GridView books = (GridView) f.getView().findViewById(R.id.grid_recomend);
        ServerRule.waitFor(() -> books.getAdapter().getCount() == 1 && !server.received("/getMyInterestTag").isEmpty());
        // The tag reply's bookLabelVoArr is empty, so the reminder must become visible.
        ServerRule.waitFor(() -> f.reminderLayout.getVisibility() == View.VISIBLE);

        books.performItemClick(books.getAdapter().getView(0, null, books), 0, 0);
        assertEquals(BookDetailsActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        // tv_edit must open a dialog for editing the interest tags.
        f.getView().findViewById(R.id.tv_edit).performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Replaces the tag reply before calling loadInterestTags directly, so the reload receives
        // one tag.
        server.put("/getMyInterestTag", "{\"status\":0,\"bookLabelVoArr\":[{\"id\":7,\"name\":\"童话\"}]}");
        f.loadInterestTags();
        GridView tags = (GridView) f.getView().findViewById(R.id.gv_interst);
        ServerRule.waitFor(() -> tags.getAdapter().getCount() == 1);
        // Passing an earlier row as convertView exercises the adapter's reuse path, and the reused
        // view must still show the tag.
        View row = tags.getAdapter().getView(0, tags.getAdapter().getView(0, null, tags), tags);
        assertEquals("童话", ((TextView) row.findViewById(R.id.tv_tag)).getText().toString());
        // With one tag present, the reminder must be hidden again.
        assertEquals(View.GONE, f.reminderLayout.getVisibility());
    }
}
