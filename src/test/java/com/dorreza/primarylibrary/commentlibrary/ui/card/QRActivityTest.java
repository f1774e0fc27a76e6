/*
 * Covers the borrowing-card screens, with a student passed in the intent. An existing card shows
 * its number and hides activation. A missing card offers only the activate button, which leads to
 * the add-card scanner. The lost screen refuses an empty reason. Each test registers its server
 * replies before building an activity, because setup() runs the lifecycle that sends the first
 * request. Requests are checked through their JSON body text.
 */
package com.dorreza.primarylibrary.commentlibrary.ui.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dorreza.primarylibrary.R;
import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentVo;
import com.dorreza.primarylibrary.commentlibrary.engin.commentnet.reqresp.UnCardResponseVo;
import com.dorreza.primarylibrary.commentlibrary.ui.book.fragment.SimpleScannerFragment;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The borrowing card: show its code, activate a new card by scanning, report it lost. */
@RunWith(RobolectricTestRunner.class)
public class QRActivityTest {

    @Rule public ServerRule server = new ServerRule();

    /**
     * A successful card reply used by the load test, the add-card step and, parsed directly, the
     * card handed to the lost screen; its id 31 is what the lost request must carry.
     */
    private static final String CARD = "{\"status\":0,\"shinyCard\":{\"id\":31,\"sn\":\"SN-1\",\"password\":\"PW\"}}";

    /**
     * Builds QRActivity with a student of id 5 under key_student; the tests expect that id in the
     * getCard and addCard request bodies.
     */
    private QRActivity open() {
        StudentVo s = new StudentVo();
        s.id = 5L;
        s.name = "小明";
        s.schoolName = "一小";
        return Robolectric.buildActivity(QRActivity.class, new Intent().putExtra("key_student", s)).setup().get();
    }

    @Test
    public void showsCardAndOpensReportLost() throws Exception {
        server.put("/getCard", CARD);
        QRActivity qr = open();
        // card is only set once the getCard reply has been handled, so the later asserts see the
        // filled views.
        ServerRule.waitFor(() -> qr.card != null);
        assertTrue(server.received("/getCard").get(0).text().contains("\"id\":5"));
        assertEquals("卡号：SN-1", qr.cardNumText.getText().toString());
        assertEquals(View.GONE, qr.activateButton.getVisibility());
        qr.findViewById(R.id.btn_right).performClick();
        Intent next = shadowOf(qr).getNextStartedActivity();
        assertEquals(QRLostActivity.class.getName(), next.getComponent().getClassName());
        // The whole card reply is passed on as a serializable extra under QRSN, not just its
        // number.
        assertEquals("SN-1", ((UnCardResponseVo) next.getSerializableExtra("QRSN")).getShinyCard().getSn());
    }

    @Test
    public void noCardOffersActivationByScan() throws Exception {
        // A non-zero status leaves the card number INVISIBLE, still taking its space, and shows
        // the activate button.
        server.put("/getCard", "{\"status\":1}");
        QRActivity qr = open();
        ServerRule.waitFor(() -> qr.activateButton.getVisibility() == View.VISIBLE);
        assertEquals(View.INVISIBLE, qr.cardNumText.getVisibility());
        qr.activateButton.performClick();
        Intent next = shadowOf(qr).getNextStartedActivity();
        assertEquals(QRAddCardActivity.class.getName(), next.getComponent().getClassName());

        server.put("/addCard", CARD);
        // Reusing the intent QRActivity started gives QRAddCardActivity the same student extra.
        QRAddCardActivity add = Robolectric.buildActivity(QRAddCardActivity.class, next).setup().get();
        SimpleScannerFragment scanner = (SimpleScannerFragment) add.getFragmentManager().findFragmentById(R.id.scanner_fragment);
        // An empty scan result is rejected on the device: a toast and no addCard request.
        scanner.handleResult(new Result("", null, null, BarcodeFormat.QR_CODE));
        // Idling the main looper lets the posted toast appear before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(add.getString(R.string.code_get_fail_from_code), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/addCard").isEmpty());
        scanner.handleResult(new Result("PW", null, null, BarcodeFormat.QR_CODE));
        // The add screen finishes after a successful add, so finishing marks the request as
        // answered.
        ServerRule.waitFor(add::isFinishing);
        assertTrue(server.received("/addCard").get(0).text().contains("\"password\":\"PW\""));
        assertTrue(server.received("/addCard").get(0).text().contains("\"id\":5"));
    }

    @Test
    public void reportLostNeedsReason() throws Exception {
        server.put("/invalidCard", "{\"status\":0}");
        UnCardResponseVo card = new Gson().fromJson(CARD, UnCardResponseVo.class);
        QRLostActivity lost = Robolectric.buildActivity(QRLostActivity.class, new Intent().putExtra("QRSN", card)).setup().get();
        // The card field is filled from the passed card's sn.
        assertEquals("SN-1", ((TextView) lost.findViewById(R.id.ed_card_num)).getText().toString());
        lost.findViewById(R.id.rp_sure).performClick();
        // Pressing sure with an empty reason stops at the toast without contacting the server.
        assertEquals("原因不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.received("/invalidCard").isEmpty());
        ((TextView) lost.findViewById(R.id.ed_reason)).setText("丢失");
        lost.findViewById(R.id.rp_sure).performClick();
        ServerRule.waitFor(lost::isFinishing);
        // The card id goes out as the string "31" under shinyCardid, although the card reply holds
        // it as a number.
        assertTrue(server.received("/invalidCard").get(0).text().contains("\"shinyCardid\":\"31\""));
    }
}
