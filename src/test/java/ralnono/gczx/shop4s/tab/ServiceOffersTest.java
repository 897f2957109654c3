/*
 * Tests the maintenance tab's offer list from paged loading to the detail screen. The first part
 * runs with LingApplication's network flag on and the second with it off, so the offline screen
 * must show the rows the online one loaded. The detail screen is then opened from an offline row's
 * intent, and its call and share buttons are checked. Hosting, opening and reading started intents
 * go through helpers shared with BuyCarTest.
 */
package ralnono.gczx.shop4s.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ralnono.gczx.shop4s.tab.Waits.await;
import static ralnono.gczx.shop4s.tab.BuyCarTest.next;
import static ralnono.gczx.shop4s.tab.BuyCarTest.open;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import dealer.DealerServer;
import ralnono.gczx.model.HotSale;
import ralnono.gczx.service.EnterpriseService;
import ralnono.gczx.tool.DataStore;

@RunWith(RobolectricTestRunner.class)
public class ServiceOffersTest {

	@After
	public void tearDown() {
		// The network flag is static application state, so it is reset after each test to keep
		// later tests offline by default.
		LingApplication.setHavNetWork(false);
	}

	static SaleActivtyListNew2Activity offers() {
		return BuyCarTest.hosted(TabMaintainCarActivity.class, SaleActivtyListNew2Activity.class);
	}

	@Test
	public void offersPagedCachedAndDetail() throws Exception {
		DealerServer server = DealerServer.start();
		server.reset();
		// Adds four copies of entries 12 to 15 with ids 201 to 204 and new titles. Copying through
		// toString makes them separate objects, so the original entries keep their ids. The tenth
		// row, clicked later, carries id 204.
		JSONArray sales = server.data().getJSONArray("hotSales");
		for (int i = 0; i < 4; i++) {
			JSONObject copy = new JSONObject(sales.getJSONObject(12 + i).toString());
			sales.put(copy.put("hotSaleId", 201 + i).put("hotSaleTitle", "加推服务" + i));
		}
		LingApplication.setHavNetWork(true);
		SaleActivtyListNew2Activity list = offers();
		// The first page shows 8 rows, and the more button is checked only once the progress
		// dialog has closed.
		await(() -> list.dataLayout.getChildCount() == 8 && !list.progressDialog.isShowing());
		assertEquals(View.VISIBLE, list.moreButton.getVisibility());
		// Rows use two layouts: the first row has a picture view and the third row has a text
		// title view.
		assertNotNull(list.dataLayout.getChildAt(0).findViewById(R.id.itemhotsalenewwithpic_imgv_newspic));
		assertNotNull(list.dataLayout.getChildAt(2).findViewById(R.id.itemhotsalenew_tv_title));
		list.moreButton.performClick();
		await(() -> list.dataLayout.getChildCount() == 10);
		// After the second load the more button is gone, because all ten rows are shown.
		assertEquals(View.GONE, list.moreButton.getVisibility());
		list.dataLayout.getChildAt(9).performClick();
		assertEquals(204, ((HotSale) next().getSerializableExtra("HotSale")).getHotSaleId());

		LingApplication.setHavNetWork(false);
		SaleActivtyListNew2Activity offline = offers();
		// With the flag off the screen still shows all ten rows the online screen loaded.
		await(() -> offline.dataLayout.getChildCount() == 10);
		offline.dataLayout.getChildAt(1).performClick();
		Intent detail = next();

		// The enterprise info is stored under objEnterpriseInfo before the detail screen opens,
		// ahead of the call button being pressed.
		DataStore.getInstance(RuntimeEnvironment.getApplication()).addData("objEnterpriseInfo", new EnterpriseService().getEnterpriseInfo());
		SaleActivityDetailActivity d = open(SaleActivityDetailActivity.class, detail);
		await(() -> !d.progressDialog.isShowing());
		// The web view gets its HTML through loadDataWithBaseURL, so the test checks that the
		// shadow's last data contains the offer title.
		assertTrue(shadowOf(d.webView).getLastLoadDataWithBaseURL().data.contains("机油机滤套餐 7折"));
		d.findViewById(R.id.saleactivitydetail_btn_call).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The call intent is started from the dialog click's posted work, so the looper is idled
		// before it is read.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("tel:02223456789", next().getDataString());
		d.findViewById(R.id.saleactivitydetail_btn_share).performClick();
		// Share passes the text in the "ShareContent" extra, the same key ShareInfoActivity reads
		// in MoreTest: the title in book-title marks, then the detail link ending in hid=.
		assertTrue(next().getStringExtra("ShareContent").startsWith("快看这篇文章《机油机滤套餐 7折》http://127.0.0.1:18080/hotsales/details.aspx?hid="));
	}
}
