/*
 * Hosts the home fragment in a bare Activity, with one child in SessionManager and stubbed plan,
 * work and advert replies. open fills the session, stubs the replies, attaches the fragment, and
 * waits until taskViews, advertList and latestReadPlan are all set. The firstTest flag decides the
 * prompt: with true no prompt dialog is showing, and with false one shows whose confirm opens
 * WebActivity. Work pages are moved with the arrow buttons, and currentPage is read directly to
 * check that paging stays in bounds.
 */
package com.valnora.StarPlan.Parent.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.ui.WebActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.read_plan.ReadPlanActivity;
import com.dorreza.primarylibrary.commentlibrary.ui.task.TaskCommitDetailActivity;
import com.dorreza.primarylibrary.commentlibrary.util.SessionManager;
import com.google.gson.Gson;
import com.nornerio.StarPlan.Parent.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/** The home tab: current child, latest plan, unfinished work pages, adverts and the first-test prompt. */
@RunWith(RobolectricTestRunner.class)
public class ReadPlanHomeFragmentTest {

    @Rule public ServerRule server = new ServerRule();
    private Activity host;
    private ReadPlanHomeFragment tab;

    private void open(boolean firstTest, String unfinished) throws InterruptedException {
        // The child fixture carries every field the header reads; totalWordCount 900 is what the
        // word-count field must show.
        SessionManager.getInstance().saveStudents(Arrays.asList(new Gson().fromJson("{\"id\":5,\"name\":\"小明\",\"schoolName\":\"一小\",\"classesName\":\"二班\",\"rai\":3,\"totalBorrowNo\":12,\"totalWordCount\":900,\"firstTest\":" + firstTest + "}", StudentVo.class)));
        server.put("/latestReadPlan", "{\"status\":0,\"completionRatio\":40}");
        server.put("/unfinishedWork", unfinished);
        server.put("/advert", "{\"status\":0,\"advertVoArr\":[{\"coverUrl\":\"http://x/a.png\",\"htmlUrl\":\"http://x/a.html\"}]}");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        tab = new ReadPlanHomeFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // All three fields must be non-null before any test reads the views they feed.
        ServerRule.waitFor(() -> tab.taskViews != null && tab.advertList != null && tab.latestReadPlan != null);
    }

    private View find(int id) {
        return tab.getView().findViewById(id);
    }

    @Test
    public void showsChildPlanWorkAndAdverts() throws InterruptedException {
        // There are two works, id 7 with workStatus 2 and id 8 with workStatus 1, which give two
        // pages.
        open(true, "{\"status\":0,\"workListVoArr\":[{\"id\":7,\"name\":\"读后感\",\"workStatus\":2,\"invalidTime\":\"12-20\"},{\"id\":8,\"name\":\"画一画\",\"workStatus\":1,\"invalidTime\":\"12-21\"}]}");
        assertEquals("小明", ((TextView) find(R.id.tv_name)).getText().toString());
        assertTrue(((ImageView) find(R.id.iv_header)).getDrawable() != null); // no picture: the placeholder stays
        assertEquals("900", ((TextView) find(R.id.rp_readnum3_txt)).getText().toString());
        // completionRatio 40 drives both the label text and the progress bar.
        assertEquals("完成度40%", ((TextView) find(R.id.tv_rp_level)).getText().toString());
        assertEquals(40, ((ProgressBar) find(R.id.progressBar1)).getProgress());
        // Unfinished work is requested for the session child's id, 5.
        assertTrue(server.received("/unfinishedWork").get(0).text().contains("\"id\":5"));
        assertEquals(View.GONE, find(R.id.tv_no_text).getVisibility());
        assertEquals(2, tab.taskAdapter.getCount());
        // workStatus 2 gets the 被打回 prefix and workStatus 1 gets the 作业 prefix before the work
        // name.
        assertEquals("被打回：读后感", ((TextView) tab.taskViews.get(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("作业：画一画", ((TextView) tab.taskViews.get(1).findViewById(R.id.tv_title)).getText().toString());
        // With firstTest true, no prompt dialog may be showing, whether or not one was ever
        // created.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // a work page opens its commit details with its status and id
        tab.taskViews.get(0).performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals(TaskCommitDetailActivity.class.getName(), detail.getComponent().getClassName());
        // COMMIT carries the first page's work status, 2, and workId carries its id, 7.
        assertEquals(2, detail.getIntExtra("COMMIT", -1));
        assertEquals(7L, detail.getLongExtra("workId", -1));

        // the arrows stay within the pages
        find(R.id.iv_right).performClick();
        find(R.id.iv_right).performClick();
        // Two clicks to the right from page 0 stop at page 1, the last of the two pages.
        assertEquals(1, tab.currentPage);

        // an advert opens its page; the plan opens the plan screen once the latest plan is back
        new AdvertClickListener(tab).onItemClick(0);
        Intent web = shadowOf(host).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://x/a.html", web.getStringExtra("URL"));
        find(R.id.layout_read_plan).performClick();
        // The plan screen opens only after the latest plan is back, so the test waits with peek,
        // which leaves the intent in place for the next line to take.
        ServerRule.waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals(ReadPlanActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rightArrowWaitsForWork() throws InterruptedException {
        SessionManager.getInstance().saveStudents(Arrays.asList(new Gson().fromJson("{\"id\":5,\"name\":\"小明\",\"firstTest\":true}", StudentVo.class)));
        // The only stub is a failing /unfinishedWork, so there are no work pages.
        server.put("/unfinishedWork", "{\"status\":1}");
        host = Robolectric.buildActivity(Activity.class).setup().get();
        tab = new ReadPlanHomeFragment();
        host.getFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        ServerRule.waitFor(() -> !server.received("/unfinishedWork").isEmpty());
        find(R.id.iv_right).performClick();
        // With no work loaded, the right arrow keeps the fragment on page 0.
        assertEquals(0, tab.currentPage);
    }

    @Test
    public void noWorkShowsEmptyAndUntestedChildIsPrompted() throws InterruptedException {
        // An empty work list combined with firstTest false.
        open(false, "{\"status\":0,\"workListVoArr\":[]}");
        assertEquals(View.VISIBLE, find(R.id.tv_no_text).getVisibility());
        assertEquals(0, tab.taskAdapter.getCount());
        // For the untested child, a prompt dialog is showing right after open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The confirm button's id comes from the other R class, referenced by its full name, not
        // from the app's R.
        ShadowDialog.getLatestDialog().findViewById(com.dorreza.primarylibrary.R.id.confirm_ok).performClick();
        assertEquals(WebActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
