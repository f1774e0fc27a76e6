/*
 * Covers the reading-plan screen, whose book list is a RecyclerView. The current plan, opened with
 * no extras, shows a header, the current tab's books and a footer. Signing in on a book and
 * removing a book each reload the plan from /readPlan. A past plan, opened with an "ID" long,
 * shows another mode with its assessment, and the right button is hidden. The PLAN and BOOK
 * templates build each answer, so a changed response is made by editing that string.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The plan screen the home tab's plan card opens (no extras), and a past plan opened from the list by "ID". */
@RunWith(RobolectricTestRunner.class)
public class ReadPlanActivityTest {

    /**
     * A fresh rule per test, so stubs and recorded requests are separate.
     */
    @Rule public ServerRule server = new ServerRule();

    /**
     * Filled with the row id, the bookId and the name; each book has read 30 of 120 pages, and 30
     * becomes the sign-in starting value.
     */
    private static final String BOOK = "{\"id\":%d,\"bookId\":%d,\"name\":\"%s\",\"isSignIn\":false,\"readPagesNo\":30,\"totalPageNo\":120,\"addBookChannel\":2,\"bookReadingMsg\":\"待借\"}";
    /**
     * Filled with the plan's name and isCurrent. It holds one borrowed book (id 11, bookId 101),
     * one not-borrowed book (12, 102) and no finished books.
     */
    private static final String PLAN = "{\"status\":0,\"readPlanVo\":{\"id\":3,\"name\":\"%s\",\"range\":\"3.1-3.31\",\"isCurrent\":%s,"
            + "\"wordCount\":{\"completionRatio\":40,\"finish\":\"4000\",\"target\":\"10000\"},\"signInNo\":6,\"finishNo\":2,\"score\":88,\"assessment\":\"很好\","
            + "\"mainBookLabelArr\":[\"童话\",\"科普\"],\"hasBorrowBookArr\":[" + String.format(BOOK, 11, 101, "小王子") + "],"
            + "\"notBorrowBookArr\":[" + String.format(BOOK, 12, 102, "夏洛的网") + "],\"finishedBookArr\":[]}}";

    /**
     * Stubs /readPlan before building, then waits for the title to show the name, which marks the
     * plan as loaded and drawn.
     */
    private ReadPlanActivity open(Intent intent, String name, boolean current) throws Exception {
        server.put("/readPlan", String.format(PLAN, name, current));
        ReadPlanActivity a = Robolectric.buildActivity(ReadPlanActivity.class, intent).setup().get();
        ServerRule.waitFor(() -> name.equals(((TextView) a.findViewById(R.id.txt_title)).getText().toString()));
        return a;
    }

    @Test
    public void currentPlanShowsTabsRemovesBookAndOpensAddBooks() throws Exception {
        ReadPlanActivity a = open(new Intent(), "三月计划", true);
        // Opened with no extras, the request must carry no id.
        assertFalse(server.received("/readPlan").get(0).text().contains("\"id\""));
        RecyclerView list = (RecyclerView) a.findViewById(R.id.rc_rp_list);
        // header + the borrowed book + footer
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("小王子", a.bookAdapter.getBook(0).getName());
        // The right button shows for the current plan and is hidden for a past plan.
        assertEquals(View.VISIBLE, a.findViewById(R.id.btn_right).getVisibility());

        // Sign-in: the ruler starts at the pages read; confirming sends them and the plan reloads.
        server.put("/signIn", "{\"status\":0,\"signInNo\":7,\"readPageNo\":40}");
        // Kept to notice when the reload replaces the shown plan.
        Object shown = a.readPlan;
        // Binding adapter position 1 skips the header and gives the borrowed book, bookId 101.
        RecyclerView.ViewHolder row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 1);
        row.itemView.findViewById(R.id.rp_btn_sign).performClick();
        // Confirming the sign-in dialog sends the ruler's value.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_sure).performClick();
        ServerRule.waitFor(() -> server.received("/readPlan").size() == 2);
        // the reload's answer must be shown before the tab changes, or it lands after the removal below
        ServerRule.waitFor(() -> a.readPlan != shown);
        String signIn = server.received("/signIn").get(0).text();
        // The ruler's starting value of 30 pages is sent unchanged, with bookId 101 and not the
        // row id 11.
        assertTrue(signIn, signIn.contains("\"readPageNo\":30") && signIn.contains("\"bookId\":101"));

        // Switches to the not-borrowed tab, which must set adapter mode 2 and show the footer.
        a.headView.findViewById(R.id.rb_daijie).performClick();
        assertEquals(2, a.bookAdapter.mode);
        assertEquals(View.VISIBLE, a.footView.getVisibility());

        // Removing the not-yet-borrowed book leaves the empty placeholder.
        server.put("/deletePlan", "{\"status\":0}");
        // The next reload lacks the not-borrowed book: removing its JSON from the template leaves
        // an empty array.
        server.put("/readPlan", String.format(PLAN, "三月计划", true).replace(String.format(BOOK, 12, 102, "夏洛的网"), ""));
        row = list.getAdapter().onCreateViewHolder(list, 0);
        list.getAdapter().onBindViewHolder(row, 1);
        row.itemView.findViewById(R.id.rp_btn_undo).performClick();
        // With no book left in the tab, the first item becomes a placeholder of viewType 1.
        ServerRule.waitFor(() -> a.bookAdapter.getBook(0).viewType == 1);
        String sent = server.received("/deletePlan").get(0).text();
        // Both the row id 12 and bookId 102 are sent.
        assertTrue(sent, sent.contains("\"id\":12") && sent.contains("\"bookId\":102"));

        // The footer's add button opens book choosing.
        a.footView.findViewById(R.id.rp_add_btn).performClick();
        assertEquals(ChooseBookActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        a.findViewById(R.id.btn_right).performClick();
        assertEquals(ReadPlanListActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pastPlanShowsAllBooksAndAssessment() throws Exception {
        // A past plan with id 3 and isCurrent false.
        ReadPlanActivity a = open(new Intent().putExtra("ID", 3L), "二月计划", false);
        assertTrue(server.received("/readPlan").get(0).text().contains("\"id\":3"));
        assertEquals(3, a.bookAdapter.mode);
        // Mode 3 shows both books together, so the adapter holds two items.
        assertEquals(2, a.bookAdapter.getItemCount());
        assertEquals("很好", ((TextView) a.headView.findViewById(R.id.rp_comment)).getText().toString());
        // Each label is followed by three spaces, the last one included.
        assertEquals("童话   科普   ", ((TextView) a.headView.findViewById(R.id.rp_lables_txt)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.btn_right).getVisibility());
    }
}
