/*
 * Covers choosing books for the plan, with three tab fragments: recommendations at 0, the
 * collection at 1 and search at 2. The choices live in the static PlanSelection, so it is cleared
 * before each test. That shared state lets a book ticked on one tab show as ticked on another. The
 * sure button sends every ticked book to /addToPlan and closes the screen, and with nothing ticked
 * it only shows a toast.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Adding books to the plan from the recommendation and collection tabs, as the plan's add button opens it. */
@RunWith(RobolectricTestRunner.class)
public class ChooseBookActivityTest {

    /**
     * A fresh rule per test, so stubs and recorded requests are separate.
     */
    @Rule public ServerRule server = new ServerRule();

    /**
     * Rebuilt by open() before every test.
     */
    private ChooseBookActivity activity;

    @Before
    public void open() throws Exception {
        // PlanSelection is static and outlives an activity, so a tick left by an earlier test
        // would change the counts here.
        PlanSelection.clear2();
        // Book 2 is in both the recommendations and the collection, so a tick on it can be seen on
        // both tabs.
        server.put("/getRecomandBooks2", "{\"status\":0,\"bookListVoArr\":[{\"id\":1,\"name\":\"小王子\",\"difficultyIndex\":3},{\"id\":2,\"name\":\"夏洛的网\"}]}");
        server.put("/collectList2", "{\"status\":0,\"bookCollectVoArr\":[{\"id\":2,\"name\":\"夏洛的网\",\"timestamp\":100}]}");
        server.put("/hotSearch", "{\"status\":0,\"hotWordArr\":[\"童话\"]}");
        activity = Robolectric.buildActivity(ChooseBookActivity.class).setup().get();
        // The first fragment may not have a view yet, so the wait checks for null before counting
        // its two rows.
        ServerRule.waitFor(() -> list(0) != null && list(0).getAdapter().getCount() == 2);
    }

    /**
     * Returns null until the fragment's view exists, so callers that poll must check for null.
     */
    private ListView list(int page) {
        View root = activity.fragments.get(page).getView();
        return root == null ? null : (ListView) root.findViewById(R.id.lv_pull);
    }

    @Test
    public void tickedBookIsKeptAcrossTabsAndSubmitted() throws Exception {
        ListView interest = list(0);
        // Row 1 of the recommendations is book 2.
        interest.getAdapter().getView(1, null, interest).findViewById(R.id.rp_check).performClick();
        assertEquals("1本", ((TextView) activity.findViewById(R.id.rp_choose_num)).getText().toString());

        // The collection tab shows the same book ticked.
        activity.findViewById(R.id.rb_order).performClick();
        // The collection tab loads its list after the tab is switched, so its fragment view and
        // row are awaited.
        ServerRule.waitFor(() -> list(1) != null && list(1).getAdapter().getCount() == 1);
        ListView collection = list(1);
        View row = collection.getAdapter().getView(0, null, collection);
        assertTrue(((android.widget.CheckBox) row.findViewById(R.id.rp_check)).isChecked());

        server.put("/addToPlan", "{\"status\":0}");
        activity.findViewById(R.id.rp_btn_sure).performClick();
        ServerRule.waitFor(activity::isFinishing);
        String sent = server.received("/addToPlan").get(0).text();
        // The book list goes out as a JSON string nested inside the body, so its quotes arrive
        // escaped; book 2 must carry addBookChannel 3.
        assertTrue(sent, sent.contains("\\\"id\\\":2") && sent.contains("\\\"addBookChannel\\\":3"));
    }

    @Test
    public void submitWithNothingTickedOnlyWarns() throws Exception {
        activity.findViewById(R.id.rp_btn_sure).performClick();
        ServerRule.waitFor(() -> "请选择后再提交".equals(ShadowToast.getTextOfLatestToast()));
        // The warning must come without any request.
        assertTrue(server.received("/addToPlan").isEmpty());
    }

    @Test
    public void searchTabShowsHotWordsAndOpensSearch() throws Exception {
        activity.findViewById(R.id.rb_ordered).performClick();
        // Opening the search tab requests the hot words; waiting for that request shows the tab's
        // view exists.
        ServerRule.waitFor(() -> !server.received("/hotSearch").isEmpty());
        View search = activity.fragments.get(2).getView();
        search.findViewById(R.id.rp_edit_search).performClick();
        assertEquals(RPSearchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
