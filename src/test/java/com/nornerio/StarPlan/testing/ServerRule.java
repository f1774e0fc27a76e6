package com.nornerio.StarPlan.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dorreza.primarylibrary.commentlibrary.util.EnvConfig;
import com.nornerio.StarPlan.standin.StandInServer;

import org.junit.rules.ExternalResource;

import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Starts the stand-in server on a free port for one test and points the app at it:
 * {@code @Rule public ServerRule server = new ServerRule();}, then {@code server.put("/path", json)}.
 */
public class ServerRule extends ExternalResource {

    private StandInServer server;

    @Override
    protected void before() throws Throwable {
        // No data folder here; each test supplies its answers with put().
        server = new StandInServer(null).start(0);
        // Set after start so the URL carries the port that was chosen.
        System.setProperty(EnvConfig.SERVER_URL, server.url());
    }

    @Override
    protected void after() {
        server.stop();
        // Cleared so a later test cannot reach this stopped server.
        System.clearProperty(EnvConfig.SERVER_URL);
    }

    public void put(String path, String json) {
        server.put(path, json);
    }

    public List<StandInServer.Received> received(String path) {
        return server.received(path);
    }

    /** Runs the main looper until the condition holds (answers arrive on a background thread), at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Checks first, then fails past the deadline, runs the looper, and sleeps 10 ms between
        // rounds.
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); Thread.sleep(10)) {
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more idle after the condition holds, so work posted with it runs before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
