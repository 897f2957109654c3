/*
 * Tests the home screen against a reset dealer server with the network flag on. Each section
 * button must start its screen, and that screen must stay open once the main looper has run.
 * Slideshow items open a detail screen either with hot-sale content or with their link, or open
 * nothing at all. Back and the menu's exit both need confirmation or a popup choice and must
 * finish the open screens. click() pairs a button press with reading the next start that home
 * recorded.
 */
package ralnono.gczx.shop4s.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import dealer.DealerServer;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
	private IndexActivity home;

	@Before
	public void setUp() throws Exception {
		// start() is also called later in the tests to read the same fixture data the app loaded.
		DealerServer.start().reset();
		LingApplication.setHavNetWork(true);
		home = Robolectric.buildActivity(IndexActivity.class).setup().get();
		StartTest.slideTitle(home);
	}

	private Intent click(int id) {
		home.findViewById(id).performClick();
		// This returns null when the click started nothing.
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void sectionButtonsOpenTheirScreens() throws Exception {
		int[] buttons = { R.id.index_btn_tab1, R.id.index_btn_tab2, R.id.index_btn_tab3, R.id.index_btn_tab4,
				R.id.index_btn_entersinopec };
		Class<?>[] screens = { TabBuyCarActivity.class, TabMaintainCarActivity.class, TabHelpActivity.class,
				TabMoreActivity.class, ProductListActivity.class };
		for (int i = 0; i < buttons.length; i++) {
			Intent intent = click(buttons[i]);
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());
			Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
			// Posted work from onCreate is run, so a screen that finishes itself during startup is
			// caught.
			shadowOf(Looper.getMainLooper()).idle();
			assertFalse(screen.isFinishing());
		}
	}

	@Test
	public void slideWithLinkOpensDetail() throws Exception {
		// Slide 3 has neither a hot-sale link nor an href, so tapping it must start nothing.
		home.newsGallery.performItemClick(null, 3, 3);
		assertNull(shadowOf(home).getNextStartedActivity());
		home.newsGallery.performItemClick(null, 0, 0);
		IndexDetailActivity byId = Robolectric.buildActivity(IndexDetailActivity.class,
				shadowOf(home).getNextStartedActivity()).setup().get();
		WebView contentView = (WebView) byId.findViewById(R.id.hotsaledetail_webv_content);
		Waits.await(() -> shadowOf(contentView).getLastLoadDataWithBaseURL() != null);
		// Slide 0 opens the detail screen with the first hot sale, and that sale's content must be
		// loaded into the content web view.
		assertTrue(shadowOf(contentView).getLastLoadDataWithBaseURL().data.contains(
				DealerServer.start().data().getJSONArray("hotSales").getJSONObject(0).getString("hotSaleContent")));
		home.newsGallery.performItemClick(null, 2, 2);
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(IndexDetailActivity.class.getName(), intent.getComponent().getClassName());
		IndexDetailActivity detail = Robolectric.buildActivity(IndexDetailActivity.class, intent).setup().get();
		// Slide 2 carries an href, and the detail screen must load that URL into its second web
		// view.
		String href = DealerServer.start().data().getJSONArray("slideshow").getJSONObject(2).getString("href");
		WebView urlView = (WebView) detail.findViewById(R.id.hotsaledetail_webv_weburl);
		Waits.await(() -> shadowOf(urlView).getLastLoadedUrl() != null);
		assertEquals(href, shadowOf(urlView).getLastLoadedUrl());
	}

	@Test
	public void backAsksThenClosesEveryScreen() {
		// A second screen is built first, so the exit can be shown to close more than home.
		TabMoreActivity more = Robolectric.buildActivity(TabMoreActivity.class).setup().get();
		home.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您真的要退出吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming exit must finish every screen created so far, and not only the one that
		// showed the dialog.
		assertTrue(home.isFinishing());
		assertTrue(more.isFinishing());
	}

	@Test
	public void menuOpensPopupWithAboutAndExit() {
		home.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
		assertTrue(home.popupMenu.isShowing());
		ViewGroup items = (ViewGroup) home.popupMenu.getContentView();
		// Item 0 must dismiss the popup and open About.
		items.getChildAt(0).performClick();
		assertFalse(home.popupMenu.isShowing());
		assertEquals(AboutActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		home.onMenuOpened(Window.FEATURE_OPTIONS_PANEL, null);
		// The popup reuses its content view, so the items read earlier can still be clicked after
		// it is shown again; item 1 must finish home.
		items.getChildAt(1).performClick();
		assertTrue(home.isFinishing());
	}
}
