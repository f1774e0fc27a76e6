/*
 * Builds the per-type works screen with learningRecordType 4 and a title as extras. It waits for
 * the RecyclerView to hold the single work answered for /workListForType, then checks that the
 * type reached the request body and that tapping the row opens the work's detail page. The tap
 * uses the click helper from TaskStudyRecodersMainActivityTest.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The works of one record type; an empty answer shows the type's "无内容" tip. */
@RunWith(RobolectricTestRunner.class)
public class TaskStudyRecodersItemActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void asksForTheTypeAndOpensAWork() throws InterruptedException {
        // A single work of workType 2 with id 3, so the list is expected to hold one row.
        server.put("/workListForType", "{\"status\":0,\"workListVoArr\":[{\"id\":3,\"name\":\"训练\",\"workType\":2,\"workStatus\":4,\"workLevel\":1,\"disposeProgress\":1,\"timestamp\":13}]}");
        Intent intent = new Intent().putExtra("learningRecordType", 4).putExtra("record_title", "阅读训练");
        TaskStudyRecodersItemActivity activity = Robolectric.buildActivity(TaskStudyRecodersItemActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.studyListViewId);
        ServerRule.waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The type taken from the intent must be sent in the /workListForType body.
        assertTrue(server.received("/workListForType").get(0).text().contains("\"learningRecordType\":4"));
        // pulling up loads the next page
        assertEquals(SwipyRefreshLayoutDirection.BOTH, ((SwipyRefreshLayout) activity.findViewById(R.id.swipyrefreshlayout)).getDirection());
        // The helper binds row 0 itself and clicks its item view, so the adapter's own click
        // handling is what starts the activity.
        Intent work = TaskStudyRecodersMainActivityTest.click(list, 0, activity);
        assertEquals(TaskCommitDetailActivity.class.getName(), work.getComponent().getClassName());
    }
}
