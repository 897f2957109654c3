/*
 * Tests the help and contact-us map screens against a reset dealer server. A simulated GPS
 * location has to move the help map and produce an address text, and a help request then sends
 * that address, the phone and the SMS choice to the server before a call to the rescue number
 * starts. Without an address, or with a bad phone, nothing is sent and nothing is dialled. The
 * contact screens read dealer info from DataStore, so storeDealer or an explicit addData must run
 * before they are built. askHelp and tap drain the main looper so that each dialog click or touch
 * has taken effect when they return.
 */
package ralnono.gczx.shop4s.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralnono.gczx.shop4s.tab.Waits.await;
import static ralnono.gczx.shop4s.tab.Waits.awaitToast;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.MapView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import dealer.DealerServer;
import ralnono.gczx.model.EnterpriseInfo;
import ralnono.gczx.service.EnterpriseService;
import ralnono.gczx.tool.ActivityStackHolder;
import ralnono.gczx.tool.DataStore;

@RunWith(RobolectricTestRunner.class)
public class MapScreensTest {
	DealerServer server;

	@Before
	public void setUp() {
		server = DealerServer.start();
		server.reset();
	}

	/** Types the phone into the help dialog (dialog 3) and presses 确定. */
	static void askHelp(TabHelpActivity a, String phone, boolean sms) {
		a.callHelpButton.performClick();
		// The help dialog uses a custom layout, so its phone field and SMS checkbox are found
		// inside the dialog.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		((EditText) dialog.findViewById(R.id.dialoginputtel_etxt_tel)).setText(phone);
		((CheckBox) dialog.findViewById(R.id.dialoginputtel_cbox_sendsms)).setChecked(sms);
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static void tap(MapView map, int x, int y) {
		// A down and an up at the same point and time form a tap; the looper is drained so posted
		// popup and pan updates have run before assertions.
		long t = SystemClock.uptimeMillis();
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void helpRequestFollowsTheFixAndDialsRescue() throws Exception {
		TabHelpActivity a = Robolectric.buildActivity(TabHelpActivity.class).setup().get();
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(39.1);
		fix.setLongitude(117.2);
		LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		shadowOf(lm).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idle();

		// The map stores degrees times a million: 39.1 becomes 39100000 and 117.2 becomes
		// 117200000.
		assertEquals(39100000, a.mapView.getMapCenter().getLatitudeE6());
		assertEquals(117200000, a.mapView.getMapCenter().getLongitudeE6());
		String address = a.currentPosText.getText().toString();
		assertTrue(address, address.startsWith("北纬39.100000度"));

		askHelp(a, "13912345678", true);
		// The call starts only after the request is handled, so the test waits for the start to be
		// recorded.
		await(() -> shadowOf(a).peekNextStartedActivity() != null);
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4008001234", call.getDataString());
		JSONObject sent = server.stored("help").get(0);
		assertEquals(address, sent.getString("positionInfo"));
		assertEquals("13912345678", sent.getString("phoneNum"));
		assertEquals(1, sent.getInt("isSendMessage"));
		// The latitude is sent as text, the same form the location gave.
		assertEquals("39.1", sent.getString("latitude"));

		ActivityStackHolder.getActivityManager().popAllActivity();
		// popAllActivity must finish this screen, so it is registered in the activity stack.
		assertTrue(a.isFinishing());
	}

	@Test
	public void helpIsRefusedForABadPhoneAndHeldBackBeforeAnAddress() {
		TabHelpActivity a = Robolectric.buildActivity(TabHelpActivity.class).setup().get();
		// Eleven digits with a leading 1 are still refused, so length is not the only check.
		askHelp(a, "12345678901", false);
		awaitToast("此手机号码不正确!");
		new HelpSearchListener(a).onGetAddrResult(null, 100);	// a failed search brings no address
		askHelp(a, "13912345678", false);
		awaitToast("数据定位中，请等待片刻，再发送");
		// -1 shows that the request was never filled in for sending.
		assertEquals(-1, a.helpInfo.getIsSendMessage());
		assertTrue(server.stored("help").isEmpty());
		assertNull(shadowOf(a).getNextStartedActivity());
	}

	static void storeDealer() {
		// The contact screens read the dealer from this key when they are created, so this must
		// run before building one.
		DataStore.getInstance(RuntimeEnvironment.getApplication())
				.addData("objEnterpriseInfo", new EnterpriseService().getEnterpriseInfo());
	}

	@Test
	public void contactUsShowsTheDealerBubbleAndCalls() {
		storeDealer();
		TabContactActivity2 a = Robolectric.buildActivity(TabContactActivity2.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("总店地址：天津市河西区友谊路100号",
				((TextView) a.findViewById(R.id.tabcontactus_tv_currentpos)).getText().toString());
		MapView map = a.mapView;
		assertTrue(map.getOverlays().get(0) instanceof Contact2MapOverlay);
		assertEquals(View.GONE, a.popView.getVisibility());

		// off by less than a pixel; the geocoder's answer pans back onto the marker
		map.getController().setCenter(new GeoPoint(39088189, 117354943));
		// Eight pixels above the centre reaches the marker; the popup must then show the geocoded
		// address.
		tap(map, map.getWidth() / 2, map.getHeight() / 2 - 8);
		assertEquals(View.VISIBLE, a.popView.getVisibility());
		assertEquals("示例市示例区示例路1号", ((TextView) a.popView
				.findViewById(R.id.baidupop_tv_address)).getText().toString());
		// The centre moves 100 millionths of a degree on each axis, from 39088189 to 39088089 and
		// from 117354943 to 117354843, back onto the dealer's point.
		assertEquals(39088089, map.getMapCenter().getLatitudeE6());
		assertEquals(117354843, map.getMapCenter().getLongitudeE6());
		// A tap far from the marker must hide the popup again.
		tap(map, 5, 5);
		assertEquals(View.GONE, a.popView.getVisibility());

		a.findViewById(R.id.tabcontactus_btn_callus).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您要拨打商家电话吗？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:02223456789", call.getDataString());

		a.findViewById(R.id.tabcontactus_btn_totech).performClick();
		assertEquals(AboutActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		// Opening About from this button also finishes the contact screen.
		assertTrue(a.isFinishing());
	}

	@Test
	public void olderContactUsUsesStoredPointWhateverItsLastDigit() {
		EnterpriseInfo dealer = new EnterpriseService().getEnterpriseInfo();
		// The longitude ends in 3 instead of the fixture value; the older screen must centre on it
		// exactly.
		dealer.setLongitude("117354843");
		DataStore.getInstance(RuntimeEnvironment.getApplication()).addData("objEnterpriseInfo", dealer);
		TabContactActivity a = Robolectric.buildActivity(TabContactActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(39088089, a.mapView.getMapCenter().getLatitudeE6());
		assertEquals(117354843, a.mapView.getMapCenter().getLongitudeE6());
		assertTrue(a.mapView.getOverlays().get(0) instanceof ContactMapOverlay);
	}
}
