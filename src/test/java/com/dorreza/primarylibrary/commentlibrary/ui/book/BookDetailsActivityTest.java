/*
 * Drives the book details screen under Robolectric against the rule's stubbed server. Each test
 * registers replies by path, opens the activity with bookId 7, and then waits on view state or
 * recorded requests, because the loads finish off the test thread. One test follows the full path
 * from load through collect and reserve. One checks the reserve button when there is no stock, and
 * one taps collect before any book reply exists.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Book details as the library grid opens it: shows the book, collects and reserves it. */
@RunWith(RobolectricTestRunner.class)
public class BookDetailsActivityTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * Builds a getBook reply in which only the reserve and stock counts vary; book(0, 2) gives
     * zero reservations and two copies in stock, and book(0, 0) gives none of either. The fixed
     * readNo 3 feeds the read-count assertion, and commentNo 0 feeds the empty-comment view check.
     */
    private static String book(int reserveNo, int stockNo) {
        return "{\"status\":0,\"bookVo\":{\"name\":\"小王子\",\"author\":\"圣埃克苏佩里\",\"readNo\":3,\"commentNo\":0,\"isCollect\":false,\"assess\":true,\"reserveNo\":"
                + reserveNo + ",\"stockNo\":" + stockNo + ",\"bookLabelVoArr\":[{\"id\":1,\"name\":\"童话\"}]}}";
    }

    /**
     * Every test opens the screen with the long extra bookId 7, and request bodies are later
     * checked for "id":7. setup() takes the activity through create, start and resume, so loading
     * has already begun when this returns.
     */
    private BookDetailsActivity open() {
        return Robolectric.buildActivity(BookDetailsActivity.class, new Intent().putExtra("bookId", 7L)).setup().get();
    }

    @Test
    public void showsBookThenCollectsAndReserves() throws Exception {
        server.put("/getBook", book(0, 2));
        server.put("/collect", "{\"status\":0}");
        server.put("/reserve", "{\"status\":0,\"reserveNo\":1,\"stockNo\":1}");
        BookDetailsActivity a = open();
        TextView author = a.findViewById(R.id.tv_book_author);
        // Waits for the author text instead of asserting at once, since the getBook reply is
        // applied asynchronously; the later assertions rely on this wait having passed.
        ServerRule.waitFor(() -> "圣埃克苏佩里".contentEquals(author.getText()));
        assertTrue(server.received("/getBook").get(0).text().contains("\"id\":7"));
        assertEquals("3人读过", ((TextView) a.findViewById(R.id.tv_book_read_num)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.bd_no_comment).getVisibility());

        Button collect = a.findViewById(R.id.bd_btn_collect);
        collect.performClick();
        // The tag is compared as a string, so this passes once the button's tag reads "2" after
        // the collect reply; the request must then carry operate 1.
        ServerRule.waitFor(() -> "2".equals(collect.getTag() + ""));
        assertTrue(server.received("/collect").get(0).text().contains("\"operate\":1"));

        Button subscribe = a.findViewById(R.id.bd_btn_subscribe);
        // The loaded book has stockNo 2, so reserving is allowed and the button must be enabled.
        assertTrue(subscribe.isEnabled());
        // 预约 and the collected 收藏 have icons that tell them apart
        Bitmap reserveIcon = ((BitmapDrawable) subscribe.getCompoundDrawables()[0]).getBitmap();
        Bitmap collectIcon = ((BitmapDrawable) collect.getCompoundDrawables()[0]).getBitmap();
        // Bitmap.sameAs compares size and pixels, so this fails if reserve and the collected
        // button draw the same left icon.
        assertFalse(reserveIcon.sameAs(collectIcon));
        subscribe.performClick();
        ServerRule.waitFor(() -> !server.received("/reserve").isEmpty());
        assertTrue(server.received("/reserve").get(0).text().contains("\"id\":7"));
    }

    @Test
    public void noStockNoReservationDisablesReserve() throws Exception {
        server.put("/getBook", book(0, 0));
        BookDetailsActivity a = open();
        // Waits for both the request and a filled author field, so the enabled check runs only
        // after the zero-stock, zero-reservation book has been applied.
        ServerRule.waitFor(() -> !server.received("/getBook").isEmpty() && ((TextView) a.findViewById(R.id.tv_book_author)).length() > 0);
        assertFalse(a.findViewById(R.id.bd_btn_subscribe).isEnabled());
    }

    @Test
    public void collectBeforeBookLoadedShowsFailure() throws Exception {
        // No getBook reply is registered in this test, so the book never loads; tapping collect
        // must then show the operate_fail toast.
        BookDetailsActivity a = open();
        a.findViewById(R.id.bd_btn_collect).performClick();
        ServerRule.waitFor(() -> a.getString(R.string.operate_fail).equals(ShadowToast.getTextOfLatestToast()));
    }
}
