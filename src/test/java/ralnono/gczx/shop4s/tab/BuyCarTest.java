/*
 * Exercises the buy-car tab's screens (car hall, spec years, parameters, pictures, hot sales,
 * events and event signup) against a local dealer server. Every test resets the server and turns
 * the app's network flag on; tearDown turns it off again, and tests switch it off mid-way to show
 * that lists are then filled from what an earlier online load cached. Screens are built as
 * children of a tab host, because Robolectric starts no TabHost activities. Navigation is followed
 * by consuming the application's recorded activity starts with next() and building each target
 * with open(). Assertions read visible row texts through texts().
 */
package ralnono.gczx.shop4s.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralnono.gczx.shop4s.tab.Waits.await;
import static ralnono.gczx.shop4s.tab.Waits.awaitToast;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import dealer.DealerServer;
import ralnono.gczx.model.HotSale;
import ralnono.gczx.service.EnterpriseService;
import ralnono.gczx.tool.DataStore;

@RunWith(RobolectricTestRunner.class)
public class BuyCarTest {
	DealerServer server;

	@Before
	public void setUp() {
		server = DealerServer.start();
		server.reset();
		// The network flag is static and outlives the test, so tearDown puts it back to false for
		// whatever runs next.
		LingApplication.setHavNetWork(true);
	}

	@After
	public void tearDown() {
		LingApplication.setHavNetWork(false);
	}

	/** The tab's screen with the tab host as its parent (Robolectric does not start a TabHost's activities). */
	static <T extends Activity> T hosted(Class<? extends Activity> hostClass, Class<T> cls) {
		Activity host = Robolectric.buildActivity(hostClass).setup().get();
		ActivityController<T> c = Robolectric.buildActivity(cls);
		// The parent is attached before setup so that onCreate already runs as a tab child.
		shadowOf(c.get()).setParent(host);
		return c.setup().get();
	}

	static <T extends Activity> T tab(Class<T> cls) {
		return hosted(TabBuyCarActivity.class, cls);
	}

	static Intent next() {
		// Starts from any screen are recorded on the application, and each call consumes one, so
		// the calls must follow the order in which screens started.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		// This checks the intent's target first, so a wrong navigation fails here instead of
		// building the wrong screen.
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	/** Texts of the visible TextViews with one of the ids, in layout order. */
	static List<String> texts(View v, int... ids) {
		List<String> out = new ArrayList<>();
		// A hidden parent hides its whole subtree, so text in GONE rows is never collected.
		if (v.getVisibility() != View.VISIBLE) return out;
		// Matching views are assumed to be TextViews; a view is added before its children, so rows
		// come out top to bottom and left before right.
		for (int id : ids) if (v.getId() == id) out.add(((TextView) v).getText().toString());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i), ids));
		return out;
	}

	@Test
	public void carHallPagesAndOpensEitherCar() {
		CarHallListNewActivity hall = tab(CarHallListNewActivity.class);
		int[] names = { R.id.itemcarhallt_l_tv_carname, R.id.itemcarhallt_r_tv_carname, R.id.itemcarhallb_tv_carname };
		// The first page shows 9 car names across left, right and bottom cells; the dialog wait
		// makes sure loading has finished.
		await(() -> texts(hall.listLayout, names).size() == 9 && !hall.progressDialog.isShowing());
		assertEquals("骏逸", texts(hall.listLayout, names).get(0));
		assertEquals(View.VISIBLE, hall.moreButton.getVisibility());
		assertEquals("￥8.98-12.38万元", texts(hall.listLayout, R.id.itemcarhallt_l_tv_pricerang).get(0));
		// The second page adds only 2 names, so there is nothing left to load and the more button
		// is hidden.
		hall.moreButton.performClick();
		await(() -> texts(hall.listLayout, names).size() == 11);
		assertEquals("星驰", texts(hall.listLayout, names).get(10));
		assertEquals(View.GONE, hall.moreButton.getVisibility());

		// findViewById returns the first match, which is the right-hand cell of the first row.
		hall.listLayout.findViewById(R.id.itemcarhallt_r_layout).performClick();
		CarHallAutoYearListNewActivity years = open(CarHallAutoYearListNewActivity.class, next());
		assertEquals("悦行", years.autoType.getTypeChineseName());
	}

	@Test
	public void specsParametersAndPictures() throws Exception {
		Intent i = new Intent().setClassName(RuntimeEnvironment.getApplication(), CarHallAutoYearListNewActivity.class.getName());
		// The year list is opened directly, with the first hot-sale car placed in the extra the
		// hall would pass.
		i.putExtra("CacheAutoList", (java.io.Serializable) new EnterpriseService().getHotSaleCar(1, 1).get(0));
		CarHallAutoYearListNewActivity years = open(CarHallAutoYearListNewActivity.class, i);
		ViewGroup list = (ViewGroup) years.findViewById(R.id.carhallautoyearlistnew_layout_container);
		await(() -> !years.loadingDialog.isShowing());
		// The year headers come newest first, and the first spec row under them shows its price in
		// the short "w" form.
		assertEquals("[2014, 2013]", texts(list, R.id.itemautoyeart_tv_yearname).toString());
		assertEquals("￥9.98w", texts(list, R.id.itemautoyearb_tv_specprice).get(0));

		// Header rows have no spec id view and are skipped; the loop clicks the first spec row and
		// stops.
		for (int r = 0; ; r++) {
			if (list.getChildAt(r).findViewById(R.id.itemautoyearb_tv_id) == null) continue;
			list.getChildAt(r).performClick();
			break;
		}
		CarHallAutoBasicParamNewActivity basic = open(CarHallAutoBasicParamNewActivity.class, next());
		assertEquals(3, basic.specInfo.getSpecId());
		await(() -> !basic.loadingDialog.isShowing());
		View top = basic.getWindow().getDecorView();
		assertEquals("最大功率(kW)：85", texts(top, R.id.itemparamb2_tv_param).get(0));
		assertEquals("最大扭矩(N·m)：150", texts(top, R.id.itemparamb2_tv_param2).get(0));
		assertEquals(2, basic.autoImages.getAdapter().getCount());

		// Picture index 1 and the spec's year id 2 must travel to the viewer, which must open with
		// that picture selected.
		basic.autoImages.performItemClick(null, 1, 1);
		Intent pic = next();
		assertEquals(1, pic.getIntExtra("SelectedPictureIndex", -1));
		assertEquals(2, pic.getIntExtra("AutoYearID", -1));
		CarHallPictureViewActivity viewer = open(CarHallPictureViewActivity.class, pic);
		android.widget.Gallery g = (android.widget.Gallery) viewer.findViewById(R.id.carhallpictureview_glry_img);
		// The gallery's adapter is set once loading completes, so the test waits for it before
		// counting.
		await(() -> g.getAdapter() != null);
		assertEquals(2, g.getAdapter().getCount());
		assertEquals(1, g.getSelectedItemPosition());

		basic.moreParam.performClick();
		CarHallAutoParameterNewActivity all = open(CarHallAutoParameterNewActivity.class, next());
		await(() -> !all.loadingDialog.isShowing());
		List<String> types = texts(all.getWindow().getDecorView(), R.id.itemparamt_tv_paramtype);
		// Four parameter groups are expected, and the full list must repeat the torque line the
		// basic page showed.
		assertEquals(4, types.size());
		assertTrue(types.contains("发动机"));
		assertTrue(texts(all.getWindow().getDecorView(), R.id.itemparamb_tv_param).contains("最大扭矩(N·m)：150"));
	}

	@Test
	public void hotSalesPagedCachedAndDetail() throws Exception {
		HotSaleListNew2Activity list = tab(HotSaleListNew2Activity.class);
		await(() -> list.listLayout.getChildCount() == 8 && !list.progressDialog.isShowing());
		assertEquals(View.VISIBLE, list.moreButton.getVisibility());
		assertNotNull(list.listLayout.getChildAt(3).findViewById(R.id.itemhotsalenew_tv_title));
		list.moreButton.performClick();
		// The second page brings 4 more rows, 12 in total, and the more button is hidden because
		// nothing is left.
		await(() -> list.listLayout.getChildCount() == 12);
		assertEquals(View.GONE, list.moreButton.getVisibility());
		assertEquals("11", texts(list.listLayout.getChildAt(11), R.id.itemhotsalenew_tv_id).get(0));

		LingApplication.setHavNetWork(false);
		HotSaleListNew2Activity offline = tab(HotSaleListNew2Activity.class);
		// With the network flag off, a fresh screen still shows all 12 rows, so it must read what
		// the online screen cached.
		await(() -> offline.listLayout.getChildCount() == 12);
		offline.listLayout.getChildAt(0).performClick();
		Intent detail = next();
		assertEquals(1, ((HotSale) detail.getSerializableExtra("HotSale")).getHotSaleId());

		// The detail screen's call and share actions need the dealer info that the app keeps under
		// this DataStore key.
		DataStore.getInstance(RuntimeEnvironment.getApplication()).addData("objEnterpriseInfo", new EnterpriseService().getEnterpriseInfo());
		HotSaleDetailActivity d = open(HotSaleDetailActivity.class, detail);
		await(() -> !d.progressDialog.isShowing());
		assertTrue(shadowOf(d.contentWebView).getLastLoadDataWithBaseURL().data.contains("活动期间到店购车即可享受"));
		d.findViewById(R.id.hotsaledetail_btn_call).performClick();
		// Calling asks for confirmation first; the call intent is only recorded once the main
		// looper has run.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(android.os.Looper.getMainLooper()).idle();
		Intent call = next();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:02223456789", call.getDataString());
		d.findViewById(R.id.hotsaledetail_btn_share).performClick();
		assertEquals("快看这篇文章《骏逸1.6L 限时直降1.2万元》http://127.0.0.1:18080/hotsales/details.aspx?hid=1（分享自：4S店掌上4s店）",
				next().getStringExtra("ShareContent"));
	}

	@Test
	public void remainingDaysAndPagingBounds() throws Exception {
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		long now = System.currentTimeMillis(), hour = 3600000L;
		JSONArray all = server.data().getJSONArray("hotSales"), kept = new JSONArray();
		// Keeping exactly 8 entries fills one page, so the more button must be hidden.
		for (int i = 0; i < 8; i++) kept.put(all.get(i));
		// Ends 2 hours ahead, 50 hours ahead and 1 hour past must show 1, 2 and the expired label.
		long[] ends = { now + 2 * hour, now + 50 * hour, now - hour };
		for (int i = 0; i < 3; i++) kept.getJSONObject(i).put("hotSaleEndDate", f.format(new java.util.Date(ends[i])));
		server.data().put("hotSales", kept);
		HotSaleListNew2Activity list = tab(HotSaleListNew2Activity.class);
		await(() -> list.listLayout.getChildCount() == 8 && !list.progressDialog.isShowing());
		assertEquals("[1, 2, 已过期]", texts(list.listLayout, R.id.itemhotsalenewwithpic_tv_remaindays).subList(0, 3).toString());
		assertEquals(View.GONE, list.moreButton.getVisibility());

		server.data().put("hotSales", new JSONArray());
		// With both lists emptied, the hot-sale and event screens must each show their empty-state
		// layout.
		server.data().put("activities", new JSONArray());
		HotSaleListNew2Activity empty = tab(HotSaleListNew2Activity.class);
		await(() -> empty.nullLayout.getVisibility() == View.VISIBLE);
		ActivityListNewActivity events = tab(ActivityListNewActivity.class);
		await(() -> events.nullLayout.getVisibility() == View.VISIBLE);
	}

	/**
	 * The screen height is chosen so that scrolling can put a row into a recycled view of the
	 * other kind; after each 40-pixel step, even positions must have the picture view and odd ones
	 * must not, which fails if a recycled view keeps its old layout.
	 */
	@Test
	@Config(qualifiers = "h350dp")	// a screen where the rows that scroll out and in differ in parity
	public void hotSaleRowsKeepTheirLayoutWhenScrolled() {
		HotSaleListNewActivity list = tab(HotSaleListNewActivity.class);
		await(() -> list.adapter != null && !list.progressDialog.isShowing());
		for (int step = 0; step < 40; step++) {
			list.listView.scrollListBy(40);
			for (int i = 0; i < list.listView.getChildCount(); i++) {
				int position = list.listView.getFirstVisiblePosition() + i;
				// Positions past the data, such as a footer, have no row layout to check.
				if (position >= list.hotSaleList.size()) continue;
				boolean withPic = list.listView.getChildAt(i).findViewById(R.id.itemhotsalenewwithpic_imgv_newspic) != null;
				assertEquals("row " + position, position % 2 == 0, withPic);
			}
		}
		// This proves the scrolling really moved the list, so the loop did not only check the
		// first screen.
		assertTrue(list.listView.getFirstVisiblePosition() > 0);
	}

	@Test
	public void eventsListAndSignup() throws Exception {
		ActivityListNewActivity events = tab(ActivityListNewActivity.class);
		await(() -> events.adapter != null && !events.progressDialog.isShowing());
		// 8 events plus the footer view.
		assertEquals(9, events.listView.getCount());
		// Clicking the footer as a list item must open nothing; only clicking the footer view
		// itself loads more.
		events.listView.performItemClick(events.footerView, 8, 8);
		assertNull(next());
		events.footerView.performClick();
		// The second page holds 1 event, so the footer is removed once it arrives.
		await(() -> events.dataList.size() == 10 && events.listView.getFooterViewsCount() == 0);
		events.listView.performItemClick(null, 9, 9);
		ActivitySignupActivity form = open(ActivitySignupActivity.class, next());
		await(() -> form.choiceItems != null && !form.progressDialog.isShowing());
		form.findViewById(R.id.activitysignup_tv_autospec).performClick();
		// The car dialog's item 1 must map to dataList entry 1, whose type id the server receives.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		form.findViewById(R.id.activitysignup_tv_planbuytime).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		form.findViewById(R.id.activitysignup_tv_contacttime).performClick();
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		form.usernameInput.setText("王五");
		form.phoneInput.setText("13812345678");
		form.noteInput.setText("想试驾");
		form.findViewById(R.id.activitysignup_btn_ok).performClick();
		await(() -> form.isFinishing());

		JSONObject s = server.stored("signup").get(0);
		assertEquals(((ralnono.gczx.model.ActivityInfo) events.dataList.get(9)).getActivityId(), s.getInt("activityId"));
		assertEquals(((ralnono.gczx.model.AutoModelInfo) form.dataList.get(1)).getAutoTypeId(), s.getInt("autoTypeId"));
		assertEquals("王五", s.getString("userName"));
		assertEquals("13812345678", s.getString("contactPhone"));
		String[] buy = form.getResources().getStringArray(R.array.array_planbuytime);
		assertEquals(buy[0], s.getString("planBuyTime"));
		assertEquals(form.getResources().getStringArray(R.array.array_contacttime)[1], s.getString("contactTime"));
		assertEquals("想试驾", s.getString("intro"));
		// The test never sets sex, yet 1 must be sent.
		assertEquals(1, s.getInt("sex"));

		LingApplication.setHavNetWork(false);
		ActivityListNewActivity offline = tab(ActivityListNewActivity.class);
		await(() -> offline.adapter != null);
		// Offline, the list shows 8 rows from cache and no footer.
		assertEquals(8, offline.listView.getCount());
	}

	@Test
	public void refusedSignupSendsNothing() {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), ActivitySignupActivity.class);
		i.putExtra("ActivityInfo", (java.io.Serializable) new EnterpriseService().getEnterpriseActivity(1, 1).get(0));
		ActivitySignupActivity form = open(ActivitySignupActivity.class, i);
		await(() -> form.choiceItems != null);
		// Each row is car type, name, phone and expected toast; every row breaks one rule, and the
		// last one has eleven digits with the wrong leading digit.
		String[][] cases = { { "", "王五", "13812345678", "请填写咨询车型" }, { "骏逸", "", "13812345678", "请填写您的姓名" },
				{ "骏逸", "王五", "", "请填写手机号码" }, { "骏逸", "王五", "1381234567", "请正确填写11位手机号码" },
				{ "骏逸", "王五", "23812345678", "请正确填写11位手机号码" } };
		for (String[] c : cases) {
			form.carTypeView.setText(c[0]);
			form.usernameInput.setText(c[1]);
			form.phoneInput.setText(c[2]);
			form.findViewById(R.id.activitysignup_btn_ok).performClick();
			awaitToast(c[3]);
		}
		assertTrue(server.stored("signup").isEmpty());
	}
}
