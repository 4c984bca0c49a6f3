/*
 * Gives the Robolectric tests a polling wait that drains the main looper between checks. It also
 * starts the local video server on the port of the app's configured host.
 */
package cc.appmaker.A681;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.obnerel.android.media.base.app.LCMediaAppliaction;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;

import videoserver.VideoServer;

/** Waits for the app's background work, and starts the video server stand-in where the app's host setting points. */
public final class TestSupport {
    private TestSupport() {}

    /**
     * Runs up to 500 rounds of 10 ms, roughly 5 s plus idling time. Each round idles first, so
     * results posted from background threads are applied before the condition is read. If the
     * condition never holds, the test fails with "timed out".
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    public static VideoServer startServer(JSONObject catalogue) throws Exception {
        LCMediaAppliaction app = (LCMediaAppliaction) RuntimeEnvironment.getApplication();
        VideoServer server = new VideoServer(catalogue, VideoServer.CATALOGUE.getParentFile());
        server.start(Uri.parse(app.getHost()).getPort());
        return server;
    }
}
