/*
 * Robolectric test that starting the application stores the expected alias in the push library's
 * preferences and starts its PushService.
 */
package cn.jpush.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.service.PushService;

@RunWith(RobolectricTestRunner.class)
public class PushStartTest {
	@Test
	public void appStartRegistersAliasAndStartsPushService() {
		Application app = RuntimeEnvironment.getApplication();
		// The alias must already be in the preferences when the test body runs, so it is written
		// during application startup.
		assertEquals("push_alias_placeholder",
				app.getSharedPreferences("cn.jpush.android", Context.MODE_PRIVATE).getString("alias", null));
		Intent started = shadowOf(app).getNextStartedService();
		// Skips other started services in order until one targets PushService; null means no such
		// service was started.
		while (started != null && !PushService.class.getName().equals(started.getComponent().getClassName())) {
			started = shadowOf(app).getNextStartedService();
		}
		assertNotNull("PushService started", started);
	}
}
