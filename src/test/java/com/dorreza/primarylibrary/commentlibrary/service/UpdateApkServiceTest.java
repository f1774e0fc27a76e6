/*
 * Starts UpdateApkService with a url extra built from the starplan.server system property and a
 * path that ServerRule's server either answers or does not. The download completes after
 * startCommand returns, so each test polls with ServerRule.waitFor. A success must leave a file
 * named after the URL's last path segment holding the served bytes, start an ACTION_VIEW
 * package-archive intent for it, and stop the service. A failure, or a restart with a null intent,
 * only stops the service.
 */
package com.dorreza.primarylibrary.commentlibrary.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.nornerio.StarPlan.testing.ServerRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UpdateApkServiceTest {

    @Rule public ServerRule server = new ServerRule();

    private UpdateApkService start(String path) {
        Intent intent = new Intent().putExtra("url", System.getProperty("starplan.server") + path);
        // Flags 0 and start id 1, as for a first start.
        return Robolectric.buildService(UpdateApkService.class, intent).create().startCommand(0, 1).get();
    }

    @Test
    public void downloadWritesFileAndOpensInstaller() throws Exception {
        server.put("/starplan-2.0.apk", "APK-BYTES");
        Application app = RuntimeEnvironment.getApplication();
        UpdateApkService service = start("/starplan-2.0.apk");
        ServerRule.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(install.getData().getPath());
        assertEquals("starplan-2.0.apk", apk.getName());
        assertEquals("APK-BYTES", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void failedDownloadOpensNothing() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Nothing is stored for /missing.apk, so this download fails.
        UpdateApkService service = start("/missing.apk");
        ServerRule.waitFor(() -> shadowOf(service).isStoppedBySelf());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void stickyRestartWithoutIntentStops() {
        UpdateApkService service = Robolectric.buildService(UpdateApkService.class).create().get();
        // A null intent is what the system passes when it restarts a sticky service.
        service.onStartCommand(null, 0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
