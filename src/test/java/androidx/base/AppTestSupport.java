package androidx.base;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Waits for work that the app hands to other threads.
 */
public class AppTestSupport {
    /**
     * Waits for the app's start thread (cached crash upload and video pruning) to finish.
     */
    public static void awaitAppStart() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("app-start")) {
                thread.join(10000);
            }
        }
    }

    /**
     * Runs the main looper until the condition holds, for five seconds at most.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }
}
