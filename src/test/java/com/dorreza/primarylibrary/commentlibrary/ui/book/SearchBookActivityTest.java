/*
 * Covers SearchBookActivity entered in two ways: by category, through extra_sort_id and
 * extra_sort_name, and from BookScanActivity after a scan. It also checks that the scan screen
 * goes to AcBookSearchActivity3 when its caller asks for the home search. Scans are fed straight
 * into SimpleScannerFragment.handleResult, with no camera involved. Loading the next page is
 * driven through loadUtil.refresh with BOTTOM.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.SimpleScannerFragment;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Books of a category, and of a scanned code, as the category page and the scan screen open them. */
@RunWith(RobolectricTestRunner.class)
public class SearchBookActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void categoryListsBooksAndOpensOne() throws Exception {
        server.put("/searchBooks", "{\"status\":0,\"bookListVoArr\":[{\"id\":4,\"name\":\"伊索寓言\",\"difficultyIndex\":2}]}");
        Intent start = new Intent().putExtra("extra_sort_id", 3L).putExtra("extra_sort_name", "寓言");
        SearchBookActivity a = Robolectric.buildActivity(SearchBookActivity.class, start).setup().get();
        // The title comes from the extra_sort_name extra.
        assertEquals("寓言", ((TextView) a.findViewById(R.id.txt_title)).getText().toString());
        ListView list = a.findViewById(R.id.lvs);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        // The category id 3 from extra_sort_id must be sent in the search request.
        assertTrue(server.received("/searchBooks").get(0).text().contains("\"id\":3"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(4L, next.getLongExtra("bookId", 0));
    }

    @Test
    public void failedNextPageKeepsShownBooks() throws Exception {
        server.put("/searchBooks", "{\"status\":0,\"bookListVoArr\":[{\"id\":4,\"name\":\"伊索寓言\"}]}");
        SearchBookActivity a = Robolectric.buildActivity(SearchBookActivity.class, new Intent().putExtra("extra_sort_id", 3L)).setup().get();
        ServerRule.waitFor(() -> ((ListView) a.findViewById(R.id.lvs)).getAdapter().getCount() == 1);
        // Replaces the registered reply with an empty body, so the next-page load fails.
        server.put("/searchBooks", "");
        // BOTTOM asks for the next page, as a pull up at the end of the list would.
        a.loadUtil.refresh(com.dorreza.primarylibrary.commentlibrary.util.LoadUtil.LoadUtilRefreshLayoutDirection.BOTTOM);
        com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout refresh = a.findViewById(R.id.swipyrefreshlayout);
        // Two requests means the first page and the failed next page; waiting until refreshing
        // stops ensures the failure has been handled.
        ServerRule.waitFor(() -> server.received("/searchBooks").size() == 2 && !refresh.isRefreshing());
        // The swipe layout must stay visible after the failed second page, so the book already
        // shown stays on screen.
        assertEquals(android.view.View.VISIBLE, refresh.getVisibility());
    }

    @Test
    public void scannedCodeIsSearchedAndEmptyResultShowsEmpty() throws Exception {
        server.put("/searchBooks", "{\"status\":0,\"bookListVoArr\":[]}");
        BookScanActivity scan = Robolectric.buildActivity(BookScanActivity.class).setup().get();
        SimpleScannerFragment scanner = (SimpleScannerFragment) scan.getFragmentManager().findFragmentById(R.id.scanner_fragment);
        // A ZXing Result with text only, no raw bytes and no result points, in EAN_13 format.
        scanner.handleResult(new Result("9787020002207", null, null, BarcodeFormat.EAN_13));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(SearchBookActivity.class.getName(), next.getComponent().getClassName());
        // The scan screen must start the search and finish itself in the same call.
        assertTrue(scan.isFinishing());

        SearchBookActivity a = Robolectric.buildActivity(SearchBookActivity.class, next).setup().get();
        ServerRule.waitFor(() -> !server.received("/searchBooks").isEmpty());
        // In this route the scanned code is sent as the name field.
        assertTrue(server.received("/searchBooks").get(0).text().contains("\"name\":\"9787020002207\""));
        // The reply's bookListVoArr is empty, so the swipe layout must leave VISIBLE and the list
        // must end with zero rows.
        ServerRule.waitFor(() -> a.findViewById(R.id.swipyrefreshlayout).getVisibility() != android.view.View.VISIBLE);
        assertEquals(0, ((ListView) a.findViewById(R.id.lvs)).getAdapter().getCount());
    }

    @Test
    public void scanGoesToTheSearchItsCallerAskedFor() throws Exception {
        server.put("/myHomeBookSearch", "{\"status\":0,\"studentBookVoArr\":[{\"id\":4,\"name\":\"伊索寓言\"}]}");
        // EXTRA_SCAN_FROM with SCAN_FROM_MY_HOME selects the home search route.
        Intent fromHome = new Intent().putExtra(BookScanActivity.EXTRA_SCAN_FROM, BookScanActivity.SCAN_FROM_MY_HOME);
        BookScanActivity scan = Robolectric.buildActivity(BookScanActivity.class, fromHome).setup().get();
        ((SimpleScannerFragment) scan.getFragmentManager().findFragmentById(R.id.scanner_fragment))
                .handleResult(new Result("9787020002207", null, null, BarcodeFormat.EAN_13));
        // Waits for finishing, because this route sends its own request before starting the next
        // screen.
        ServerRule.waitFor(scan::isFinishing);
        // Here the code is sent as barcode, not as name.
        assertTrue(server.received("/myHomeBookSearch").get(0).text().contains("\"barcode\":\"9787020002207\""));
        Intent next = shadowOf(scan).getNextStartedActivity();
        assertEquals(AcBookSearchActivity3.class.getName(), next.getComponent().getClassName());
        // The scanned code is passed on as the string extra extra_code.
        assertEquals("9787020002207", next.getStringExtra("extra_code"));
        AcBookSearchActivity3 search = Robolectric.buildActivity(AcBookSearchActivity3.class, next).setup().get();
        // The count is asserted immediately after setup, with no wait, so the one studentBookVo
        // must already be shown when setup returns.
        assertEquals(1, ((ListView) search.findViewById(R.id.lv_pull)).getAdapter().getCount());
    }
}
