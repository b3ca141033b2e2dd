package krt.com.zhyc;

import android.os.Looper;

import java.util.concurrent.Callable;

import backend.BackendServer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Starts the backend stand-in and waits for replies that come back on the main thread. */
public class TestSupport {

    public static BackendServer server() {
        return BackendServer.start();
    }

    /** Runs the main looper until the condition holds (replies come from worker threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) fail("timed out");
            Thread.sleep(20);
        }
    }
}
