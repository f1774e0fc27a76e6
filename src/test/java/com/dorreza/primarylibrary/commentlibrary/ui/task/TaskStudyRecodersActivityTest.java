/*
 * Drives the work-record list screen in Robolectric. The server rule is given three works for
 * /workList, the activity is built with student id 6, and the test waits for the ListView to fill
 * before it checks the request body and where each row leads. Clicks call onItemClick directly,
 * and each started intent is read from the activity's shadow in turn, so the clicks and their
 * checks must stay in row order.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** A child's work records, opened from the profile tab with the child's id; a row opens by type and status. */
@RunWith(RobolectricTestRunner.class)
public class TaskStudyRecodersActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void listsWorksAndOpensByTypeAndStatus() throws InterruptedException {
        // Rows 0 and 1 share workType 1 and differ only in workStatus (1 against 3). Row 2 is
        // workType 2. Together the three rows cover the three targets checked below.
        server.put("/workList", "{\"status\":0,\"workListVoArr\":[{\"id\":1,\"name\":\"主题未交\",\"workType\":1,\"workStatus\":1,\"disposeProgress\":1,\"timestamp\":11},"
                + "{\"id\":2,\"name\":\"主题已交\",\"workType\":1,\"workStatus\":3,\"disposeProgress\":1,\"timestamp\":12},{\"id\":3,\"name\":\"训练\",\"workType\":2,\"workStatus\":4,\"correctRatio\":85,\"timestamp\":13}]}");
        TaskStudyRecodersActivity activity = Robolectric.buildActivity(TaskStudyRecodersActivity.class, new Intent().putExtra("key_student", 6L)).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_pull);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 3);
        // The id passed as key_student must reach the /workList request body as id 6.
        assertTrue(server.received("/workList").get(0).text().contains("\"id\":6"));
        // pulling up loads the next page
        assertEquals(SwipyRefreshLayoutDirection.BOTH, ((SwipyRefreshLayout) activity.findViewById(R.id.swipyrefreshlayout)).getDirection());
        // Binding the last row by hand runs getView for the type-2 row that carries correctRatio.
        // No click covers that row, and the returned view is not checked.
        list.getAdapter().getView(2, null, list);

        ShadowActivity shadow = shadowOf(activity);
        // getNextStartedActivity hands out started intents one at a time, so each check reads the
        // intent of the click just made.
        activity.onItemClick(list, null, 0, 0);
        assertEquals(TaskCommitActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        activity.onItemClick(list, null, 1, 0);
        Intent done = shadow.getNextStartedActivity();
        assertEquals(TaskWorkDoneListActivity.class.getName(), done.getComponent().getClassName());
        // The value 3 here matches the second row's workStatus.
        assertEquals(3, done.getIntExtra("COMMIT", 0));
        activity.onItemClick(list, null, 2, 0);
        Intent work = shadow.getNextStartedActivity();
        assertEquals(TaskCommitDetailActivity.class.getName(), work.getComponent().getClassName());
        // The detail page gets the third row's id, 3, as a long extra.
        assertEquals(3L, work.getLongExtra("workId", 0));
    }
}
