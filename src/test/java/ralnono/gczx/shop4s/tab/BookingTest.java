/*
 * Drives the maintenance and service booking forms of the maintain-car tab host against a local
 * dealer server and checks what reaches that server. setUp resets the server and builds a real
 * host, and tab() then makes a form the host's current tab, so results returned to the host reach
 * that form. pickCar walks the three-level car picker and hands its result back through the host.
 * Each booking test fills a form, submits it, accepts the confirmation through confirm, and waits
 * for the server to record a "maintain" entry. It then checks the stored JSON and how the form
 * resets afterwards. Refused input must produce only a toast, with no dialog, nothing stored and
 * no saved phone.
 */
package ralnono.gczx.shop4s.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralnono.gczx.shop4s.tab.Waits.await;
import static ralnono.gczx.shop4s.tab.Waits.awaitToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import dealer.DealerServer;
import ralnono.gczx.model.AutoSpecInfo;
import ralnono.gczx.tool.DataStore;

@RunWith(RobolectricTestRunner.class)
public class BookingTest {
	/**
	 * Eleven digits that start with 1, so it passes validation; the refusal cases change one rule
	 * at a time from it, either one digit fewer or a leading 2.
	 */
	static final String PHONE = "13812345678";
	DealerServer server;
	TabMaintainCarActivity host;

	@Before
	public void setUp() {
		server = DealerServer.start();
		// The server is shared, so it is reset each time to make stored("maintain") start empty
		// and to restore the fixture data.
		server.reset();
		host = Robolectric.buildActivity(TabMaintainCarActivity.class).setup().get();
	}

	/** Robolectric starts no tab activities: start the form under the host and make it the host's current tab. */
	<T extends Activity> T tab(Class<T> cls) throws Exception {
		ActivityController<T> c = Robolectric.buildActivity(cls);
		// The parent is set before setup so that the form is already a child during onCreate; its
		// startActivityForResult calls then go through the host, which is why pickCar reads them
		// from the host's shadow.
		shadowOf(c.get()).setParent(host);
		T form = c.setup().get();
		// The record type is not public, so it is built by reflection; putting it in mResumed
		// makes the host's LocalActivityManager report the form as its current activity.
		Object record = ReflectionHelpers.callConstructor(Class.forName("android.app.LocalActivityManager$LocalActivityRecord"),
				ClassParameter.from(String.class, cls.getSimpleName()), ClassParameter.from(Intent.class, new Intent()));
		ReflectionHelpers.setField(record, "activity", form);
		ReflectionHelpers.setField(host.getLocalActivityManager(), "mResumed", record);
		return form;
	}

	/**
	 * Month and day are not zero-padded, matching what the date picker writes into planTimeView;
	 * offset -1 gives yesterday, which the refusal test uses as an expired time.
	 */
	static String day(int offset) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, offset);
		return new SimpleDateFormat("yyyy-M-d").format(c.getTime());
	}

	/** Picks the first brand, year and spec; hands the result to the host as Android would. */
	Intent pickCar(Activity form, int specViewId) {
		form.findViewById(specViewId).performClick();
		ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
		// The form must ask for request code 0; the host forwards a result to its current tab, and
		// that tab matches it against this code.
		assertEquals(0, started.requestCode);
		AutoCarChoiceActivity picker = Robolectric.buildActivity(AutoCarChoiceActivity.class, started.intent).setup().get();
		// Brand, year and spec each load asynchronously, so every level waits for the progress
		// dialog to close, then requires a non-empty list and picks row 0; after the third pick
		// the picker must finish with RESULT_OK.
		for (int level = 0; level < 3; level++) {
			await(() -> !picker.progressDialog.isShowing());
			assertTrue(picker.listView.getAdapter().getCount() > 0);
			picker.listView.performItemClick(null, 0, 0);
		}
		assertTrue(picker.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
		Intent data = shadowOf(picker).getResultIntent();
		// The result goes to the host, as it would for a tab child, and reaches the form only
		// because tab() made it current.
		shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, data);
		return data;
	}

	void confirm(Activity form) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The text must contain exactly PHONE, so every caller has to type PHONE into the phone
		// field first.
		assertEquals("确认用" + PHONE + "该号码提交预约？", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void carPickerReturnsSpecToCurrentTab() throws Exception {
		ServicePlanActivity service = tab(ServicePlanActivity.class);
		Intent data = pickCar(service, R.id.serviceplan_tv_autospec);
		AutoSpecInfo spec = (AutoSpecInfo) data.getSerializableExtra("VAutoSpecInfo");
		assertEquals(spec.getSpecId(), service.autoSpec.getSpecId());
		String name = ((TextView) service.findViewById(R.id.serviceplan_tv_autospec)).getText().toString();
		assertEquals(data.getStringExtra("AutoName"), name);
		assertTrue(name.contains(spec.getSpecName()));
	}

	@Test
	public void maintenanceBookingIsStored() throws Exception {
		MaintainPlanActivity plan = tab(MaintainPlanActivity.class);
		AutoSpecInfo spec = (AutoSpecInfo) pickCar(plan, R.id.maintainplan_tv_autospec).getSerializableExtra("VAutoSpecInfo");
		plan.userNameEdit.setText("张三");
		plan.userPhoneEdit.setText(PHONE);
		plan.driveKmEdit.setText("12000");
		plan.buyCarTimeView.setText("2012-5-1");
		plan.noteEdit.setText("换机油");
		// Clicking the time view opens a DatePickerDialog; the date is moved to tomorrow so the
		// booking is not refused as expired.
		plan.planTimeView.performClick();
		DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, 1);
		picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The picker's listener may post its text update, so the main looper is drained before
		// planTimeView is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(day(1), plan.planTimeView.getText().toString());
		plan.findViewById(R.id.maintainplan_btn_ok).performClick();
		confirm(plan);
		// Both conditions are awaited because the server can record the booking before the
		// progress dialog is dismissed and the form is reset.
		await(() -> !server.stored("maintain").isEmpty() && !plan.progressDialog.isShowing());

		JSONObject m = server.stored("maintain").get(0);
		assertEquals(spec.getSpecId(), m.getInt("autoSpecId"));
		assertEquals(spec.getAutoTypeId(), m.getInt("autoTypeId"));
		assertEquals("张三", m.getString("userName"));
		assertEquals(PHONE, m.getString("contactPhone"));
		assertEquals(12000, m.getDouble("totalKilometers"), 0);
		// Maintenance bookings send faultType 1; the service form sends 2, as
		// serviceBookingIsStored checks.
		assertEquals(1, m.getInt("faultType"));
		// The buy date typed without padding ("2012-5-1") must reach the server zero-padded.
		assertTrue(m.getString("buyTime").startsWith("2012-05-01"));
		assertTrue(m.getString("reservateTime").startsWith(new SimpleDateFormat("yyyy-MM-dd").format(c.getTime())));
		assertEquals("换机油", m.getString("intro"));
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().startsWith("提交成功！"));
		// A successful booking clears the form, including the picked spec, and saves the phone
		// under "PlanPhone"; a service tab created afterwards shows that phone.
		assertEquals("", plan.userNameEdit.getText().toString());
		assertEquals("", plan.planTimeView.getText().toString());
		assertNull(plan.autoSpecInfo);
		assertEquals(PHONE, DataStore.getInstance(plan).getData("PlanPhone", String.class));
		ServicePlanActivity service = tab(ServicePlanActivity.class);
		assertEquals(PHONE, service.phoneEdit.getText().toString());

		// a mileage that is no number is sent as none
		plan.driveKmEdit.setText(".");
		// The time is entered again because the success reset cleared it; the name stays empty and
		// the booking is still accepted.
		plan.planTimeView.setText(day(1));
		plan.findViewById(R.id.maintainplan_btn_ok).performClick();
		confirm(plan);
		await(() -> server.stored("maintain").size() == 2 && !plan.progressDialog.isShowing());
		assertEquals(0, server.stored("maintain").get(1).getDouble("totalKilometers"), 0);
	}

	@Test
	public void refusedBookingsSendNothing() throws Exception {
		MaintainPlanActivity plan = tab(MaintainPlanActivity.class);
		// Each row is phone, plan time and expected toast, and breaks exactly one rule: empty
		// phone, empty time, ten digits, or yesterday's date.
		String[][] cases = { { "", day(1), "请填写联系电话" }, { PHONE, "", "请填写预约时间" },
				{ "1381234567", day(1), "请正确填写11位手机号码" }, { PHONE, day(-1), "预约时间已过期，请重新选择" } };
		for (String[] c : cases) {
			plan.userPhoneEdit.setText(c[0]);
			plan.planTimeView.setText(c[1]);
			plan.findViewById(R.id.maintainplan_btn_ok).performClick();
			awaitToast(c[2]);
		}
		ServicePlanActivity service = tab(ServicePlanActivity.class);
		service.phoneEdit.setText("23812345678");
		service.planTimeView.setText(day(1));
		service.findViewById(R.id.serviceplan_btn_ok).performClick();
		awaitToast("请正确填写11位手机号码");
		// A refused service booking must stop before the confirmation dialog, so no alert dialog
		// exists in this test.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertTrue(server.stored("maintain").isEmpty());
		// Refusals never save the phone, so the stored value stays empty.
		assertEquals("", DataStore.getInstance(plan).getData("PlanPhone", String.class));
	}

	@Test
	public void serviceBookingIsStored() throws Exception {
		ServicePlanActivity service = tab(ServicePlanActivity.class);
		service.nameEdit.setText("李四");
		service.phoneEdit.setText(PHONE);
		// Today is accepted, so the expiry check only refuses earlier days; no car is picked, so a
		// spec is optional here.
		service.planTimeView.setText(day(0));
		service.noteEdit.setText("异响");
		service.findViewById(R.id.serviceplan_btn_ok).performClick();
		confirm(service);
		await(() -> !server.stored("maintain").isEmpty() && !service.progressDialog.isShowing());

		JSONObject m = server.stored("maintain").get(0);
		assertEquals("李四", m.getString("userName"));
		assertEquals(PHONE, m.getString("contactPhone"));
		assertEquals(2, m.getInt("faultType"));
		assertEquals("异响", m.getString("intro"));
		AlertDialog done = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(shadowOf(done).getMessage().toString().startsWith("提交成功！"));
		// The service form is checked for its reset only after the success dialog's positive
		// button has been pressed.
		done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertEquals("", service.nameEdit.getText().toString());
		assertNull(service.autoSpec);
	}
}
