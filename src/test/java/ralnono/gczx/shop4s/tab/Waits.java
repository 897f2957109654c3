/*
 * Polls a condition while driving the main looper, failing after ten seconds.
 */
package ralnono.gczx.shop4s.tab;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowToast;

/** Bounded waits for the screens' worker threads, shared by the screen tests. */
public final class Waits {
	public static void await(BooleanSupplier done) {
		// The deadline is fixed at ten seconds from the call, whatever the condition.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) return;
			// fail throws AssertionError, which is what ends the loop on timeout.
			if (System.currentTimeMillis() > end) fail("timed out");
			try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
		}
	}

	public static void awaitToast(String text) {
		await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}
}
