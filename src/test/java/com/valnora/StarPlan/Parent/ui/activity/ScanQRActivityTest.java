/*
 * Drives the activation scanner under Robolectric with a stubbed /activateStudent reply, handing a
 * ZXing Result straight to handleResult. The helper scan stubs the reply before building the
 * activity and returns once the request has been recorded, so each test can read the request body
 * and the activity's reaction. One test covers an accepted code, where the next screen opens and
 * the scanner finishes; the other covers a rejected code, where the server's message is toasted
 * and nothing opens.
 */
package com.valnora.StarPlan.Parent.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.dorreza.primarylibrary.commentlibrary.commentbean.StudentActivateVo;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The activation scanner: the camera is absent here, so the scanned code is handed to its result handler. */
@RunWith(RobolectricTestRunner.class)
public class ScanQRActivityTest {

    @Rule public ServerRule server = new ServerRule();

    private ScanQRActivity scan(String answer) throws InterruptedException {
        server.put("/activateStudent", answer);
        ScanQRActivity activity = Robolectric.buildActivity(ScanQRActivity.class).setup().get();
        // The raw text has spaces on both sides, yet the first test expects AB12 in the request
        // body and in the passed StudentActivateVo, so the code must be trimmed before it is sent.
        activity.handleResult(new Result(" AB12 ", null, null, BarcodeFormat.QR_CODE));
        ServerRule.waitFor(() -> !server.received("/activateStudent").isEmpty());
        return activity;
    }

    @Test
    public void scannedCodeActivatesAndOpensStudent() throws InterruptedException {
        ScanQRActivity activity = scan("{\"status\":0,\"studentActivateVo\":{\"name\":\"小明\"}}");
        assertTrue(server.received("/activateStudent").get(0).text().contains("\"activationCode\":\"AB12\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddKindsInfoActivity2.class.getName(), next.getComponent().getClassName());
        // The reply's studentActivateVo has no activationCode, so the AB12 in the extra must come
        // from the scanned code.
        assertEquals("AB12", ((StudentActivateVo) next.getSerializableExtra("DATA")).activationCode);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void rejectedCodeStaysAndSays() throws InterruptedException {
        // A status of 1 with a statusMsg is the rejected case, and the toast must carry statusMsg
        // unchanged.
        ScanQRActivity activity = scan("{\"status\":1,\"statusMsg\":\"激活码无效\"}");
        ServerRule.waitFor(() -> "激活码无效".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
