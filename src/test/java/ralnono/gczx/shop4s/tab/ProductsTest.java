/*
 * Checks the product coupon screen against the DealerServer data, once logged out and once logged
 * in. The "userguid" key in DataStore decides which state applies: without it only product coupons
 * load, and with it the user's own coupons load as well. The lists fill from worker threads, so
 * every check waits through Waits.await first. Rows are built straight from each list's adapter
 * and read field by field.
 */
package ralnono.gczx.shop4s.tab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static ralnono.gczx.shop4s.tab.Waits.await;

import android.view.View;
import android.widget.TextView;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import dealer.DealerServer;
import ralnono.gczx.tool.DataStore;

@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

	/**
	 * Asks the adapter for a new row (no convertView), so the test reads exactly what getView
	 * binds, whatever the list has laid out on screen.
	 */
	static View row(ListView list, int i) {
		return list.getAdapter().getView(i, null, list);
	}

	static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void productCouponsAndUserCoupons() {
		// Reset so the counts and texts asserted below match the server's starting data.
		DealerServer.start().reset();
		DataStore store = DataStore.getInstance(RuntimeEnvironment.getApplication());
		store.removeData("userguid");
		ProductListActivity loggedOut = Robolectric.buildActivity(ProductListActivity.class).setup().get();
		// Waits for both the adapter and the closing of the progress dialog, so the count is read
		// only after loading ends.
		await(() -> loggedOut.productListView.getAdapter() != null && !loggedOut.progressDialog.isShowing());
		assertEquals(4, loggedOut.productListView.getAdapter().getCount());
		// The pictures arrive after the rows; waiting for the fourth row's image keeps picture
		// loading from still running while rows are read.
		await(() -> ((ImageItem) loggedOut.productListView.getAdapter().getItem(3)).getImage() != null);
		// Logged out, the user coupon list never gets an adapter.
		assertNull(loggedOut.userCouponListView.getAdapter());
		View first = row(loggedOut.productListView, 0);
		// shown and ids are parallel arrays: shown[i] is the text of view ids[i] in the first row.
		// For example, the expiry date is split across the year, month and day views as "2027",
		// "6" and "30" with no leading zero, while the logged-in list shows the same date padded
		// as one string.
		String[] shown = { "机油保养套餐券", "剩余数量：63张", "有效期：2027-06-30", "省￥ 100元", "2027", "6", "30", "￥ 299", "399" };
		int[] ids = { R.id.itemproductcoupon_tv_productname, R.id.itemproductcoupon_tv_producttotal, R.id.itemproductcoupon_tv_validetime,
				R.id.itemproductcoupon_tv_freeprice, R.id.itemproductcoupon_tv_year, R.id.itemproductcoupon_tv_month,
				R.id.itemproductcoupon_tv_day, R.id.itemproductcoupon_tv_discountprice, R.id.itemproductcoupon_tv_price };
		for (int i = 0; i < ids.length; i++) assertEquals(shown[i], text(first, ids[i]));
		// The discount label is visible on the first row and gone on the second, so its visibility
		// depends on each row's data.
		assertEquals(View.VISIBLE, first.findViewById(R.id.itemproductcoupon_tv_discount).getVisibility());
		assertEquals(View.GONE, row(loggedOut.productListView, 1).findViewById(R.id.itemproductcoupon_tv_discount).getVisibility());

		// With a userguid stored, the next screen also loads the user's coupons.
		store.addData("userguid", "6f1c2a9e-3b7d-4c55-9a10-2d8e4b7c1f01");
		ProductListActivity user = Robolectric.buildActivity(ProductListActivity.class).setup().get();
		await(() -> user.userCouponListView.getAdapter() != null);
		// The button switches which list is visible: user coupons shown, product coupons hidden.
		user.findViewById(R.id.productlist_btn_usercoupon).performClick();
		assertEquals(View.VISIBLE, user.userCouponListView.getVisibility());
		assertEquals(View.GONE, user.productListView.getVisibility());
		View mine = row(user.userCouponListView, 0);
		assertEquals("机油保养套餐券", text(mine, R.id.itemproductusercoupon_tv_productname));
		assertEquals("优惠码：583920", text(mine, R.id.itemproductusercoupon_tv_couponcode));
		assertEquals("2027年06月30日", text(mine, R.id.itemproductusercoupon_tv_validetime));
		assertEquals("优惠码：104857", text(row(user.userCouponListView, 1), R.id.itemproductusercoupon_tv_couponcode));
		// Removed so later tests start logged out; this line is reached only if every assertion
		// above passed.
		store.removeData("userguid");
	}
}
