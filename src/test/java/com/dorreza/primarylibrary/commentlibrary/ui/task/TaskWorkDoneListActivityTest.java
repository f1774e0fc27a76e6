/*
 * Builds the submitted-works screen with COMMIT 3 and workId 7 and waits for the one answered work
 * to appear. It checks that the row's tv_comment shows the work's comment field, then taps the
 * right-hand title button and checks that the commit page receives the same workId.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.task;

import static org.junit.Assert.assertEquals;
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

/** The works submitted to an activity; "详情" opens the activity's commit page. */
@RunWith(RobolectricTestRunner.class)
public class TaskWorkDoneListActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void listsSubmittedWorksAndOpensDetails() throws InterruptedException {
        server.put("/submited", "{\"status\":0,\"workVoArr\":[{\"name\":\"读后感\",\"content\":\"写得好\",\"comment\":\"很棒\"}]}");
        // workId is put as a long and must reach the details page unchanged.
        Intent intent = new Intent().putExtra("COMMIT", 3).putExtra("workId", 7L);
        TaskWorkDoneListActivity activity = Robolectric.buildActivity(TaskWorkDoneListActivity.class, intent).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.lv_pull);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        // getView is called directly with no convert view, so the row is inflated fresh by the
        // adapter.
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("很棒", ((TextView) row.findViewById(R.id.tv_comment)).getText().toString());
        // The started intent is read afterwards from the activity's shadow.
        activity.findViewById(R.id.btn_right).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(TaskCommitActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(7L, details.getLongExtra("workId", 0));
    }
}
