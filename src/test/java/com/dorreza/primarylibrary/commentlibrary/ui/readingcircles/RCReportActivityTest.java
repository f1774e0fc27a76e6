/*
 * Drives the report screen with Robolectric against canned server replies. A send tap before any
 * reason is chosen shows a prompt toast. After the first reason in the list is picked, a second
 * tap posts the report and the screen closes.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.readingcircles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reporting a post: a reason must be chosen, then the report is sent. */
@RunWith(RobolectricTestRunner.class)
public class RCReportActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void needsReasonThenSendsReport() throws Exception {
        // This is the reply to the report request; the screen is expected to finish once it has
        // been handled.
        server.put("/reportReply", "{\"status\":0,\"statusMsg\":\"已举报\"}");
        // REPORT_ID 7 must come back as the id field of the posted body.
        Intent intent = new Intent().putExtra("REPORT_ID", 7L);
        RCReportActivity report = Robolectric.buildActivity(RCReportActivity.class, intent).setup().get();
        report.findViewById(R.id.btn_right).performClick();
        // Runs queued main-thread work so the toast exists before its text is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());

        ListView reasons = (ListView) report.findViewById(R.id.reportTypeListViewId);
        assertTrue(reasons.getAdapter().getCount() > 0);
        // Position 0 picks the first reason; the count check above keeps that position in range.
        reasons.performItemClick(null, 0, 0);
        report.findViewById(R.id.btn_right).performClick();
        ServerRule.waitFor(report::isFinishing);
        String sent = server.received("/reportReply").get(0).text();
        // The body is also the failure message, so a wrong id or a missing informantType field
        // shows what was actually sent.
        assertTrue(sent, sent.contains("\"id\":7") && sent.contains("\"informantType\""));
    }
}
