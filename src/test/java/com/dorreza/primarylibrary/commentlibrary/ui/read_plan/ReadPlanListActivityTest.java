/*
 * Drives the past-plans screen under Robolectric against a stubbed server: each test registers a
 * JSON reply for /planRange, builds the activity, then polls until the list or the error state
 * appears. The first test checks the first request, the timestamp the activity keeps, and that
 * tapping a row opens the plan screen for that plan; the second checks that an empty array hides
 * the refresh layout.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.read_plan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Past plans, opened by the plan screen's history button. */
@RunWith(RobolectricTestRunner.class)
public class ReadPlanListActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void listsPastPlansAndOpensOne() throws Exception {
        // One plan with id 3 and timestamp 50: the id is what the tap forwards, and the timestamp
        // is what the activity should record.
        server.put("/planRange", "{\"status\":0,\"readPlanListVoArr\":[{\"id\":3,\"name\":\"二月计划\",\"range\":\"2.1-2.28\",\"timestamp\":50,\"wordCount\":{\"completionRatio\":80}}]}");
        ReadPlanListActivity a = Robolectric.buildActivity(ReadPlanListActivity.class).setup().get();
        ListView list = (ListView) a.findViewById(R.id.lv_pull);
        ServerRule.waitFor(() -> list.getAdapter().getCount() == 1);
        // The first request must carry timestamp 0.
        assertTrue(server.received("/planRange").get(0).text().contains("\"timestamp\":0"));
        // After loading, the activity's timestamp field holds 50, taken from the one returned
        // plan.
        assertEquals(50L, (long) a.timestamp);

        // The row view is built through getView and passed to performItemClick, which fires the
        // item listener for position 0.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(ReadPlanActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3L, next.getSerializableExtra("ID"));
    }

    @Test
    public void noPastPlansShowsTheErrorPage() throws Exception {
        server.put("/planRange", "{\"status\":0,\"readPlanListVoArr\":[]}");
        ReadPlanListActivity a = Robolectric.buildActivity(ReadPlanListActivity.class).setup().get();
        ServerRule.waitFor(() -> !server.received("/planRange").isEmpty());
        // The first wait makes sure the request went out; the second expects the empty array to
        // hide the refresh layout as GONE rather than show an empty list.
        ServerRule.waitFor(() -> a.findViewById(R.id.swipyrefreshlayout).getVisibility() == View.GONE);
    }
}
