/*
 * Tests the app's start path: the WelcomeActivity splash, the move to IndexActivity, the slideshow
 * and its DbHelper cache, the offline network dialog and the update dialog. The splash delay runs
 * on a real thread, so nextStarted polls with real sleeps while idling the main looper. The home
 * screen's slide title fills in asynchronously, so slideTitle waits through Waits. setUp resets
 * DealerServer so that changes one test makes, such as the version code, do not reach the next.
 */
package ralnono.gczx.shop4s.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import dealer.DealerServer;
import ralnono.gczx.data.DbHelper;
import ralnono.gczx.model.NewsInfo;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	private Context app;

	@Before
	public void setUp() {
		DealerServer.start().reset();
		app = RuntimeEnvironment.getApplication();
	}

	/** Runs the main looper until the activity starts another one (the splash timer runs on a real thread). */
	static Intent nextStarted(Activity activity, long millis) throws InterruptedException {
		// Polls every 50 ms and idles the main looper so a posted start can run. It returns null
		// if nothing starts before the deadline. Each hit is taken off the shadow's queue, so a
		// second call only sees later starts.
		long end = System.currentTimeMillis() + millis;
		Intent next;
		while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return next;
	}

	/** Runs the main looper until the home screen shows a slide title. */
	static TextView slideTitle(IndexActivity home) {
		TextView title = (TextView) home.findViewById(R.id.index_tv_slidetitle);
		// Waits up to ten seconds, failing the test otherwise.
		Waits.await(() -> title.getText().length() > 0);
		return title;
	}

	@Test
	public void launcherOpensHomeAfterDelayWithServerSlideshow() throws Exception {
		// The launcher intent comes from the manifest, so this checks that WelcomeActivity is the
		// entry point.
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(WelcomeActivity.class.getName(), launch.getComponent().getClassName());
		long start = System.currentTimeMillis();
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().get();
		Intent next = nextStarted(welcome, 5000);
		// At least 1000 ms must have passed, so the splash holds for about a second before moving
		// on.
		assertTrue(System.currentTimeMillis() - start >= 1000);
		assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());
		assertTrue(welcome.isFinishing());

		IndexActivity home = Robolectric.buildActivity(IndexActivity.class, next).setup().get();
		JSONArray slides = DealerServer.start().data().getJSONArray("slideshow");
		assertEquals(slides.getJSONObject(0).getString("title"), slideTitle(home).getText().toString());
		// On the first slide the previous arrow is hidden and the next arrow shown.
		assertEquals(View.GONE, home.findViewById(R.id.index_imgv_slidepre).getVisibility());
		assertEquals(View.VISIBLE, home.findViewById(R.id.index_imgv_slidenext).getVisibility());
		// The slides loaded from the server are also written to DbHelper: same count, and the
		// second title matches.
		ArrayList cached = (ArrayList) new DbHelper(app).querySlideshow();
		assertEquals(slides.length(), cached.size());
		assertEquals(slides.getJSONObject(1).getString("title"), ((NewsInfo) cached.get(1)).getTitle());
	}

	@Test
	public void splashLeftAndReturnedToBeforeDelayOpensHomeOnce() throws Exception {
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// Pausing and resuming before the delay ends must not schedule a second start. The second
		// nextStarted below waits 1.5 s and must get nothing.
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, launch).setup().pause().resume().get();
		assertEquals(IndexActivity.class.getName(), nextStarted(welcome, 5000).getComponent().getClassName());
		assertNull(nextStarted(welcome, 1500));
	}

	@Test
	public void offlineStartAsksForNetworkThenShowsCachedSlideshow() throws Exception {
		// A slide is cached before the network goes down, so the home screen has something to show
		// offline.
		NewsInfo slide = new NewsInfo();
		slide.setTitle("缓存的幻灯片");
		slide.setPicUrl("/img/slide/1.jpg");
		ArrayList list = new ArrayList();
		list.add(slide);
		new DbHelper(app).addSlideshow(list);
		ShadowConnectivityManager network = shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE));
		// Both mobile and Wi-Fi are reported disconnected, so the app's connectivity check finds
		// no network.
		for (int type : new int[] { ConnectivityManager.TYPE_MOBILE, ConnectivityManager.TYPE_WIFI }) {
			network.setNetworkInfo(type, ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, type, 0, true,
					NetworkInfo.State.DISCONNECTED));
		}

		// The controller is kept so the test can pause and resume the splash later, as after a
		// return from settings.
		ActivityController<WelcomeActivity> controller = Robolectric.buildActivity(WelcomeActivity.class).setup();
		WelcomeActivity welcome = controller.get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("网络状态", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(welcome).getNextStartedActivity().getAction());

		// back from the settings still without network: asked again, "稍后再说" goes on to home
		controller.pause().resume();
		// The latest dialog is the new one the resume raised, not the one clicked above.
		dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(welcome).getNextStartedActivity();
		assertEquals(IndexActivity.class.getName(), next.getComponent().getClassName());

		IndexActivity home = Robolectric.buildActivity(IndexActivity.class, next).setup().get();
		assertEquals("缓存的幻灯片", slideTitle(home).getText().toString());
		// The error toast comes from the home screen's failed load; the cached slide is shown
		// anyway.
		assertEquals("您的网络出错啦！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void newerVersionOffersUpdateAndLaterGoesHome() throws Exception {
		// The server now reports a version code above the app's, which makes the splash offer an
		// update.
		DealerServer.start().data().getJSONObject("app").put("versionCode", 99);
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertNotNull(dialog);
		assertEquals(app.getString(R.string.soft_update_title), shadowOf(dialog).getTitle().toString());
		// While the update dialog is open the splash does not move on, even after 1.5 s, longer
		// than the one-second delay of the first test.
		assertNull(nextStarted(welcome, 1500));
		// The negative button ("later") releases the splash to open home.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(IndexActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
	}
}
