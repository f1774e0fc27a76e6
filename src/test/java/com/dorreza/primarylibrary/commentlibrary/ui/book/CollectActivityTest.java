/*
 * Checks the collected-books screen. With one book in the reply, it fills the ListView, formats
 * the row and opens details on click. With no reply registered, the list stays empty and the swipe
 * layout ends up gone. The first request must carry timestamp 0.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My collected books as the profile opens them. */
@RunWith(RobolectricTestRunner.class)
public class CollectActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void listsCollectedBooksAndOpensOne() throws Exception {
        server.put("/collectList", "{\"status\":0,\"bookCollectVoArr\":[{\"id\":6,\"name\":\"草房子\",\"commentNo\":4,\"difficultyIndex\":3,\"timestamp\":99}]}");
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        ListView list = a.findViewById(R.id.lv_pull);
        // Waits for the adapter to hold the one bookCollectVo from the reply.
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        // The reply's timestamp 99 does not matter here, because the first load sends timestamp 0.
        assertTrue(server.received("/collectList").get(0).text().contains("\"timestamp\":0"));
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("草房子", ((TextView) row.findViewById(R.id.tv_book_name)).getText().toString());
        // difficultyIndex 3 from the reply is rendered as " × 3".
        assertEquals(" × 3", ((TextView) row.findViewById(R.id.tv_tv_score)).getText().toString());
        // performItemClick goes through the list's item click listener, which must start details
        // with the row's id 6 as bookId.
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(6L, next.getLongExtra("bookId", 0));
    }

    @Test
    public void failedLoadShowsEmpty() throws Exception {
        CollectActivity a = Robolectric.buildActivity(CollectActivity.class).setup().get();
        // No collectList reply is registered, so the load fails. The wait requires the request to
        // have been sent, the list to still be attached, and the refresh layout to be GONE before
        // the count is read.
        ServerRule.waitFor(() -> !server.received("/collectList").isEmpty()
                && a.findViewById(R.id.lv_pull).getParent() != null
                && a.findViewById(R.id.swipyrefreshlayout).getVisibility() == View.GONE);
        assertEquals(0, ((ListView) a.findViewById(R.id.lv_pull)).getAdapter().getCount());
    }
}
