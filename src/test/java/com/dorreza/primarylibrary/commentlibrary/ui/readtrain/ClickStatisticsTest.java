/*
 * Checks that the result screen's first button counts a click toward the reading barriers only
 * when the target was met. With targetStatus 1 the button just closes the screen. With
 * targetStatus 2 it opens the barrier list and posts one statistics request.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readtrain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Click statistics: the sign-in result's way into the reading barriers is counted on the server. */
@RunWith(RobolectricTestRunner.class)
public class ClickStatisticsTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * Builds the result screen with the given targetStatus for activity book 7.
     */
    private ReadTrainResultActivity result(int targetStatus) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReadTrainResultActivity.class)
                .putExtra("targetStatus", targetStatus).putExtra("activityBookId", 7L);
        return Robolectric.buildActivity(ReadTrainResultActivity.class, intent).setup().get();
    }

    @Test
    public void barrierClickAfterMetTargetIsSentOnlyThen() throws Exception {
        server.put("/clickStatistics", "{\"status\":0}");
        ReadTrainResultActivity notMet = result(1);
        notMet.findViewById(com.dorreza.primarylibrary.R.id.firstBtnId).performClick();
        // With the target not met, the tap finishes the screen.
        assertTrue(notMet.isFinishing());

        ReadTrainResultActivity met = result(2);
        met.findViewById(com.dorreza.primarylibrary.R.id.firstBtnId).performClick();
        // The barrier list is named by its full class name as a string.
        assertEquals("com.dorreza.primarylibrary.commentlibrary.ui.readbarrier.ReadBarrierListActivity", shadowOf(met).getNextStartedActivity().getComponent().getClassName());
        ServerRule.waitFor(() -> !server.received("/clickStatistics").isEmpty());
        // Exactly one request after both taps shows the first tap sent none. JUnit builds a new
        // test instance per method, so this rule records only this test's requests.
        assertEquals(1, server.received("/clickStatistics").size());
        // The counted request must carry clickStatisticsType 4.
        assertTrue(server.received("/clickStatistics").get(0).text().contains("\"clickStatisticsType\":4"));
    }
}
