/*
 * Walks the two-step lost report. Step one checks the password on the device: an empty one gets
 * the input tip and 12345 gets the error tip, neither sending a request. 123456 is sent for
 * authorisation, and the returned record is handed to step two. Step two shows the record's card
 * number locked and sends the typed reason with the record's id.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dorreza.primarylibrary.R;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Reporting a card lost in two steps: the parent's password, then the card and the reason. */
@RunWith(RobolectricTestRunner.class)
public class QRLostStep1ActivityTest {

    @Rule public ServerRule server = new ServerRule();

    @Test
    public void passwordThenReasonReportsTheCard() throws Exception {
        server.put("/cardsLostAuth", "{\"status\":0,\"cardsLostVo\":{\"id\":44,\"name\":\"小明\",\"cardNo\":\"C-9\"}}");
        server.put("/cardsLost", "{\"status\":0}");
        QRLostStep1Activity s1 = Robolectric.buildActivity(QRLostStep1Activity.class).setup().get();
        EditText pwd = s1.findViewById(R.id.pwdEditId);
        s1.findViewById(R.id.commitBtnId).performClick();
        // The toast is read right after the click, so the main looper must run first.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(s1.getString(R.string.input_pwd_tip), ShadowToast.getTextOfLatestToast());
        pwd.setText("12345");
        s1.findViewById(R.id.commitBtnId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(s1.getString(R.string.input_pwd_error_tip), ShadowToast.getTextOfLatestToast());
        // Both rejected attempts were decided locally, since no auth request has been recorded.
        assertTrue(server.received("/cardsLostAuth").isEmpty());

        pwd.setText("123456");
        s1.findViewById(R.id.commitBtnId).performClick();
        // Step one finishes once authorisation succeeds, having started step two.
        ServerRule.waitFor(s1::isFinishing);
        Intent next = shadowOf(s1).getNextStartedActivity();
        assertEquals(QRLostStep2Activity.class.getName(), next.getComponent().getClassName());

        // Building step two from the captured intent carries the authorised record, id 44 with
        // card number C-9.
        QRLostStep2Activity s2 = Robolectric.buildActivity(QRLostStep2Activity.class, next).setup().get();
        assertEquals("C-9", ((EditText) s2.findViewById(R.id.cardEditId)).getText().toString());
        // The card number is shown but disabled, leaving only the reason editable.
        assertFalse(s2.findViewById(R.id.cardEditId).isEnabled());
        ((EditText) s2.findViewById(R.id.reasonEditId)).setText("找不到了");
        s2.findViewById(R.id.commitBtnId).performClick();
        ServerRule.waitFor(s2::isFinishing);
        String sent = server.received("/cardsLost").get(0).text();
        // The report uses the record id from the auth reply, 44, together with the typed reason.
        assertTrue(sent.contains("\"id\":44") && sent.contains("找不到了"));
    }
}
