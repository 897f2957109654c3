/*
 * Robolectric tests of the message feature against a local dealer test server. They cover the
 * polling service's notifications and last-seen id, the message list opened from the notification
 * or from the stored id list, and the detail screen's call, share and remaining-days display.
 * Every test resets the server data first, so counts such as five messages and last id 305 come
 * from that seed.
 */
package ralnono.gczx.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import dealer.DealerServer;
import ralnono.gczx.model.EnterpriseInfo;
import ralnono.gczx.model.HotSaleInfo;
import ralnono.gczx.shop4s.tab.R;
import ralnono.gczx.shop4s.tab.ShareInfoActivity;
import ralnono.gczx.shop4s.tab.Waits;
import ralnono.gczx.shop4s.tab.WelcomeActivity;
import ralnono.gczx.tool.DataStore;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest {
	private Application app;
	private NotificationManager notifications;

	@Before
	public void setUp() {
		// reset restores the seeded server data, which the first test changes by appending a
		// message.
		DealerServer.start().reset();
		app = RuntimeEnvironment.getApplication();
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** Creates the service and waits until its poll thread has polled once and sleeps. */
	private MessageService startService() throws Exception {
		// create starts the poll thread. The loop below then waits for every MessagePollThread to
		// sleep after its first poll, up to 500 × 20 ms = 10 s per thread.
		MessageService service = Robolectric.buildService(MessageService.class).create().get();
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			// TIMED_WAITING is taken to mean the thread is sleeping between polls, so its first
			// poll is done.
			for (int i = 0; i < 500 && thread instanceof MessagePollThread && thread.getState() != Thread.State.TIMED_WAITING; i++) {
				Thread.sleep(20);
			}
		}
		return service;
	}

	/** One more poll of the service, on this thread. */
	private static void pollOnce(MessageService service) {
		int interval = MessageService.pollIntervalMinutes;
		// The static interval is zeroed only for this synchronous run and is restored in finally
		// even if run throws.
		MessageService.pollIntervalMinutes = 0;
		try {
			MessagePollThread poll = new MessagePollThread(service) {
				@Override
				public ArrayList getMessage() {
					// Clearing running inside the first getMessage call makes run stop after
					// exactly one poll on this thread.
					running = false;
					return super.getMessage();
				}
			};
			// Set before run so the loop body executes at least once.
			poll.running = true;
			poll.run();
		} finally {
			MessageService.pollIntervalMinutes = interval;
		}
	}

	private int lastId() {
		// The highest notified id kept under LastID in the SP preferences; 0 when nothing has been
		// polled.
		return app.getSharedPreferences("SP", Context.MODE_PRIVATE).getInt("LastID", 0);
	}

	private static String title(Notification notification) {
		return notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString();
	}

	@Test
	public void pollNotifiesNewestAndCountThenOnlyNewerAndNoneNotifiesNothing() throws Exception {
		// The first poll sees all five seeded messages: one notification titled with the newest
		// message, its number 5, and LastID moved to 305.
		MessageService service = startService();
		Notification notification = shadowOf(notifications).getNotification(1);
		assertEquals("凌云 新车上市 订车享礼包", title(notification));
		assertEquals(5, notification.number);
		assertEquals(305, lastId());

		JSONArray messages = DealerServer.start().data().getJSONArray("messages");
		// Appends a copy of the first message with id 306 and a new title, so the next poll finds
		// exactly one newer message.
		messages.put(new JSONObject(messages.getJSONObject(0).toString()).put("hotSaleId", 306).put("hotSaleTitle", "新到的消息"));
		// Clears notifications so that getNotification(1) reflects only the next poll.
		notifications.cancelAll();
		pollOnce(service);
		notification = shadowOf(notifications).getNotification(1);
		assertEquals("新到的消息", title(notification));
		// Only messages newer than LastID count, so the number drops to 1 and LastID moves to 306.
		assertEquals(1, notification.number);
		assertEquals(306, lastId());

		// A poll with nothing newer than 306 must post nothing and leave LastID unchanged.
		notifications.cancelAll();
		pollOnce(service);
		assertNull(shadowOf(notifications).getNotification(1));
		assertEquals(306, lastId());
	}

	@Test
	public void notificationOpensListOfReceivedMessagesAndTapOpensDetail() throws Exception {
		startService();
		// Takes the intent saved in the notification's PendingIntent and launches the list with
		// it, as a tap would.
		Intent open = shadowOf(shadowOf(notifications).getNotification(1).contentIntent).getSavedIntent();
		MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class, open).setup().get();
		// The list fills from a background load, so the test waits for the five rows.
		Waits.await(() -> list.listContainer.getChildCount() >= 5);
		assertEquals(5, list.listContainer.getChildCount());
		// Row 0 has a picture and uses the with-picture layout; row 1 uses the plain layout, so
		// their view ids differ.
		View withPic = list.listContainer.getChildAt(0);
		View plain = list.listContainer.getChildAt(1);
		assertEquals("凌云 新车上市 订车享礼包", ((TextView) withPic.findViewById(R.id.itemmsgwithpic_tv_title)).getText().toString());
		// The receive time is shown as month/day only.
		assertEquals("12/22", ((TextView) withPic.findViewById(R.id.itemmsgwithpic_tv_rectime)).getText().toString());
		assertEquals("新春试驾会 报名开始", ((TextView) plain.findViewById(R.id.itemmsg_tv_title)).getText().toString());
		// Tapping the second row opens MessageActivity with that message, id 304, as a HotSaleInfo
		// extra under VEnterpriseRecInfo.
		plain.performClick();
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(304, ((HotSaleInfo) intent.getSerializableExtra("VEnterpriseRecInfo")).getHotSaleId());
	}

	@Test
	public void listCloseAndToApp() {
		// Seeds a stored id list so the list screen has something to open with.
		DataStore.getInstance(app).addData("MessageIDs", "301,");
		MessageListActivity list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		list.findViewById(R.id.servicemsglist_btn_toapp).performClick();
		// The to-app button clears the stored ids, starts the welcome screen and finishes the
		// list.
		assertEquals("", DataStore.getInstance(app).getData("MessageIDs", String.class));
		assertEquals(WelcomeActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertTrue(list.isFinishing());

		// The close button only finishes the list.
		list = Robolectric.buildActivity(MessageListActivity.class).setup().get();
		list.findViewById(R.id.servicemsglist_btn_close).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void changedMessageIdsReplaceTheListOnResume() {
		// Ids are stored as comma-terminated text; two ids give two rows.
		DataStore.getInstance(app).addData("MessageIDs", "301,302,");
		ActivityController<MessageListActivity> controller = Robolectric.buildActivity(MessageListActivity.class).setup();
		MessageListActivity list = controller.get();
		Waits.await(() -> list.listContainer.getChildCount() == 2);
		// Changing the stored ids and then pausing and resuming must reload the list and replace
		// it rather than append: one row, id 303.
		DataStore.getInstance(app).addData("MessageIDs", "303,");
		controller.pause().resume();
		// Waits for the reload's progress dialog to close before counting rows.
		Waits.await(() -> !list.progressDialog.isShowing());
		assertEquals(1, list.listContainer.getChildCount());
		assertEquals(303, ((HotSaleInfo) list.messages.get(0)).getHotSaleId());
	}

	/**
	 * Stores a dealer with a phone number, then opens the detail for message 305, whose end date
	 * is now plus endInMillis. It returns once the WebView has been given its HTML.
	 */
	private MessageActivity openDetail(long endInMillis) throws Exception {
		EnterpriseInfo dealer = new EnterpriseInfo();
		dealer.setPhone1("022-23456789");
		DataStore.getInstance(app).addData("objEnterpriseInfo", dealer);
		HotSaleInfo info = new HotSaleInfo();
		info.setHotSaleId(305);
		info.setHotSaleTitle("新车上市");
		info.setHotSaleContent("<p>订车享礼包</p>");
		// A fixed receive time, so the formatted publish time can be compared exactly.
		info.setRecTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2026-12-22 08:05:00"));
		info.setHotSaleEndDate(new Date(System.currentTimeMillis() + endInMillis));
		Intent intent = new Intent(app, MessageActivity.class).putExtra("VEnterpriseRecInfo", info);
		MessageActivity detail = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
		Waits.await(() -> shadowOf(detail.contentWebView).getLastLoadDataWithBaseURL() != null);
		return detail;
	}

	@Test
	public void detailShowsMessageCallsAndShares() throws Exception {
		// Ends 3 days and 1 hour from now; the extra hour keeps the whole-day count at 3 even as
		// time passes during the test.
		MessageActivity detail = openDetail(3L * 24 * 3600 * 1000 + 3600 * 1000);
		assertEquals("新车上市", ((TextView) detail.findViewById(R.id.servicemsgdetail_tv_title)).getText().toString());
		assertEquals("2026-12-22 08:05:00", ((TextView) detail.findViewById(R.id.servicemsgdetail_tv_publishtime)).getText().toString());
		// Remaining days are whole days: 73 hours floor to 3.
		assertEquals("3", ((TextView) detail.findViewById(R.id.servicemsgdetail_tv_remaindays)).getText().toString());
		assertTrue(shadowOf(detail.contentWebView).getLastLoadDataWithBaseURL().data.contains("<p>订车享礼包</p>"));

		// The call button asks for confirmation first, and nothing starts until the positive
		// button is pressed.
		detail.findViewById(R.id.servicemsgdetail_btn_call).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("您要拨打商家电话吗？", shadowOf(dialog).getMessage().toString());
		assertNull(shadowOf(detail).getNextStartedActivity());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the work posted to the main looper so the call intent actually gets started.
		shadowOf(Looper.getMainLooper()).idle();
		Intent call = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		// The dialed number has its separator stripped and is started with ACTION_CALL.
		assertEquals("tel:02223456789", call.getData().toString());

		// Share opens ShareInfoActivity with text containing the title and a link built from the
		// message id.
		detail.findViewById(R.id.servicemsgdetail_btn_share).performClick();
		Intent share = shadowOf(detail).getNextStartedActivity();
		assertEquals(ShareInfoActivity.class.getName(), share.getComponent().getClassName());
		assertTrue(share.getStringExtra("ShareContent").contains("《新车上市》http://127.0.0.1:18080/hotsales/details.aspx?hid=305"));
	}

	@Test
	public void endedMessageShowsOutdayInsteadOfDays() throws Exception {
		// Ended one second ago: the remaining-days row is hidden and the ended row is shown
		// instead.
		MessageActivity detail = openDetail(-1000);
		assertEquals(View.GONE, detail.findViewById(R.id.servicemsgdetail_layout_remaindays).getVisibility());
		assertEquals(View.VISIBLE, detail.findViewById(R.id.servicemsgdetail_layout_outday).getVisibility());
	}
}
