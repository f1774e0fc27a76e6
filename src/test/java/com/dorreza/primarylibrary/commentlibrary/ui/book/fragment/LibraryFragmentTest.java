/*
 * Hosts LibraryFragment in a bare Activity and reads its recomandFragment, viewPager,
 * interestButton and fragments fields. It checks the recommendation grid, the advert request, the
 * first-visit interest dialog and the category page, which is fragments index 1, a SortFragment.
 * Child pages inflate and load after the transaction, so the tests wait for views and adapter
 * counts. The third test calls GuideRecordUtil.markGuideShown for the host class first, so it
 * expects no dialog.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.book.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookDetailsActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.book.BookScanActivity;
import com.dorreza.primarylibrary.commentlibrary.util.GuideRecordUtil;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The library tab: recommendations, adverts, interest tags and the category page. */
@RunWith(RobolectricTestRunner.class)
public class LibraryFragmentTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * Set by open, or by the third test directly, which must mark the guide before the fragment is
     * added.
     */
    private Activity host;
    private LibraryFragment library;

    private void open() {
        host = Robolectric.buildActivity(Activity.class).setup().get();
        library = new LibraryFragment();
        // commitNow attaches the fragment synchronously into the activity's content root, so its
        // fields and views can be reached as soon as open returns.
        host.getFragmentManager().beginTransaction().add(android.R.id.content, library).commitNow();
    }

    @Test
    public void showsRecommendationsAndOpensBook() throws Exception {
        server.put("/getRecomandBooks", "{\"status\":0,\"bookListVoArr\":[{\"id\":7,\"name\":\"小王子\"},{\"id\":8,\"name\":\"夏洛的网\"}]}");
        server.put("/getMyInterestTag", "{\"status\":0,\"bookLabelVoArr\":[]}");
        server.put("/advert", "{\"status\":0,\"advertVoArr\":[{\"coverUrl\":\"a.png\",\"htmlUrl\":\"http://x/1\"}]}");
        server.put("/getLibraryTag", "{\"status\":0,\"bookLabelSortVoArr\":[{\"name\":\"童话\",\"labelSowType\":1,\"bookLabelVoArr\":[{\"id\":3,\"name\":\"寓言\"}]}]}");
        open();
        ServerRule.waitFor(() -> library.recomandFragment.getView() != null);
        GridView grid = (GridView) library.recomandFragment.getView().findViewById(R.id.grid_recomend);
        // Both books must be in the grid, and the advert request must have been sent.
        ServerRule.waitFor(() -> grid.getAdapter().getCount() == 2 && !server.received("/advert").isEmpty());
        // First visit: the interest dialog opens once.
        ServerRule.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // Dismisses the first-visit dialog before tapping the grid.
        ShadowDialog.getLatestDialog().dismiss();

        View first = grid.getAdapter().getView(0, null, grid);
        // Position 0 is the book with id 7, which must arrive as the bookId extra.
        grid.performItemClick(first, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(BookDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(7L, next.getLongExtra("bookId", 0));

        // The category tab shows the labels and hides the interest button.
        ((RadioButton) library.getView().findViewById(R.id.rb_sort)).setChecked(true);
        // Checking rb_sort must move the pager to page 1, the category page.
        assertEquals(1, library.viewPager.getCurrentItem());
        assertEquals(View.INVISIBLE, library.interestButton.getVisibility());
        SortFragment sort = (SortFragment) library.fragments.get(1);
        ListView labels = (ListView) sort.getView().findViewById(R.id.lvs);
        // The one label group in the getLibraryTag reply, with labelSowType 1, must give one row.
        ServerRule.waitFor(() -> labels.getAdapter().getCount() == 1);
        // The code icon on the category page must start BookScanActivity.
        sort.getView().findViewById(R.id.iv_code).performClick();
        assertEquals(BookScanActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void categoryOfUnknownShowTypeIsDrawn() throws Exception {
        // labelSowType 4 here, unlike 1 in the first test; the group must still be drawn with its
        // one label.
        server.put("/getLibraryTag", "{\"status\":0,\"bookLabelSortVoArr\":[{\"name\":\"童话\",\"labelSowType\":4,\"bookLabelVoArr\":[{\"id\":3,\"name\":\"寓言\"}]}]}");
        open();
        SortFragment sort = (SortFragment) library.fragments.get(1);
        ServerRule.waitFor(() -> sort.getView() != null);
        ListView labels = (ListView) sort.getView().findViewById(R.id.lvs);
        ServerRule.waitFor(() -> labels.getAdapter().getCount() == 1);
        View row = labels.getAdapter().getView(0, null, labels);
        // The row's gv_sort grid must hold the group's single label.
        assertEquals(1, ((GridView) row.findViewById(R.id.gv_sort)).getAdapter().getCount());
    }

    @Test
    public void failedRecommendationsShowErrorAndNoRepeatDialog() throws Exception {
        server.put("/getMyInterestTag", "{\"status\":0,\"bookLabelVoArr\":[]}");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        // Records the guide as shown for the host class name, so the interest dialog is expected
        // not to appear.
        GuideRecordUtil.markGuideShown(host, Activity.class.getName());
        library = new LibraryFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, library).commitNow();
        // No getRecomandBooks reply is registered, so the recommendation load fails.
        ServerRule.waitFor(() -> !server.received("/getMyInterestTag").isEmpty());
        // Waits until the swipe layout is GONE and loadUtil has created its statusView, meaning
        // the failure has been rendered.
        ServerRule.waitFor(() -> library.recomandFragment.getView().findViewById(R.id.swipyrefreshlayout).getVisibility() == View.GONE
                && library.recomandFragment.loadUtil.statusView != null);
        assertTrue(hasText(library.recomandFragment.getView(), host.getString(R.string.loading_data_fail)));
        // getLatestDialog stays null because no dialog was ever shown.
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /**
     * Depth-first search of the view tree. It is true only for a TextView whose text equals the
     * given string and that isShown, which requires the view and all its ancestors to be visible
     * and attached. A matching TextView inside a GONE parent does not count.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()) && v.isShown()) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) if (hasText(g.getChildAt(i), text)) return true;
        }
        return false;
    }
}
