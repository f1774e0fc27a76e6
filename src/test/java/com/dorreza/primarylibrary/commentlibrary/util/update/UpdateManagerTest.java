/*
 * Drives UpdateManager.checkUpdate against set /version answers and inspects the AlertDialog it
 * shows. checkWith clears Robolectric's dialog record, runs the check and waits up to two seconds
 * for a dialog, returning null when none appears. The answers place the app's own version code, 1,
 * below lowestVersion (forced update), below only internalVersion (optional update) or at both (no
 * dialog).
 */
package com.dorreza.primarylibrary.commentlibrary.util.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class UpdateManagerTest {

    @Rule public ServerRule server = new ServerRule();

    @Before
    public void sameApplication() {
        // UpdateManager keeps the first Application it was given (FFApplication.onCreate); tests each get a new one
        UpdateManager.getInstance().application = RuntimeEnvironment.getApplication();
    }

    /** The check MainTabActivity makes when the main window opens. */
    private AlertDialog checkWith(String version) throws Exception {
        server.put("/version", version);
        // Without this reset, a dialog from an earlier check would end the wait at once and be
        // returned.
        ShadowAlertDialog.reset();
        UpdateManager.getInstance().checkUpdate();
        long end = System.currentTimeMillis() + 2000;
        // The two-second deadline lets the wait end when no dialog comes, so a null result means
        // the check decided not to ask.
        ServerRule.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null || System.currentTimeMillis() > end);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void olderThanLowestForcesUpdateAndConfirmDownloads() throws Exception {
        // The download URL points at the test server, so the enqueued request can be matched
        // exactly.
        String url = System.getProperty("starplan.server") + "/starplan.apk";
        // lowestVersion 5 is above the app's version code 1, so this is the forced case: the
        // dialog cannot be cancelled, and the markup in updateReason shows only as its text.
        AlertDialog dialog = checkWith("{\"status\":0,\"externalVersion\":\"2.0\",\"updateReason\":\"<b>新书架</b>\",\"downloadUrl\":\"" + url + "\",\"lowestVersion\":5,\"internalVersion\":6}");
        assertTrue(dialog.isShowing());
        assertEquals("2.0", shadowOf(dialog).getTitle().toString());
        assertEquals("新书架", shadowOf(dialog).getMessage().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // Confirming must enqueue a download with the system DownloadManager and close the dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ServerRule.waitFor(() -> true);
        android.app.DownloadManager dm = (android.app.DownloadManager) RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE);
        // An id kept in DownloadHelper.downloadIds is looked up in the shadow DownloadManager to
        // read the URI of its request.
        long id = DownloadHelper.downloadIds.iterator().next();
        assertEquals(url, shadowOf(shadowOf(dm).getRequest(id)).getUri().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void olderThanInternalOffersUpdateUpToDateShowsNone() throws Exception {
        // lowestVersion 0 is not above version code 1, but internalVersion 3 is, so the update is
        // offered and the dialog can be cancelled.
        AlertDialog dialog = checkWith("{\"status\":0,\"externalVersion\":\"2.1\",\"downloadUrl\":\"http://x/a.apk\",\"lowestVersion\":0,\"internalVersion\":3}");
        assertTrue(shadowOf(dialog).isCancelable());
        // Declining must close the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ServerRule.waitFor(() -> true);
        assertFalse(dialog.isShowing());

        // the app's own version code (1) is up to date
        assertNull(checkWith("{\"status\":0,\"externalVersion\":\"1.0\",\"lowestVersion\":1,\"internalVersion\":1}"));
    }

    @Test
    public void dialogTakesTheOverlayWindowType() throws Exception {
        // the old system-alert type is refused from Android 8 on, and showing then throws
        AlertDialog dialog = checkWith("{\"status\":0,\"externalVersion\":\"2.1\",\"downloadUrl\":\"http://x/a.apk\",\"lowestVersion\":0,\"internalVersion\":3}");
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, dialog.getWindow().getAttributes().type);
    }
}
