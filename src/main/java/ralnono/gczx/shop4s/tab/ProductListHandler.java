/*
 * Handles messages on the looper of the thread that created it, so the lists can be filled there.
 * Each coupon field is checked for null, so a list that was never loaded is skipped; the user's
 * coupons, for example, are not loaded when there is no userGuid.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0 from ProductListLoadThread fills whichever coupon lists were loaded.
 */
class ProductListHandler extends Handler {

	ProductListHandler(ProductListActivity activity) {
		super();
		this.activity = activity;
	}

	final ProductListActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			if (activity.productCoupons != null) {
				activity.fillProductList();
			}
			if (activity.userCoupons != null) {
				activity.fillUserCouponList();
			}
			break;
		default:
			break;
		}
	}
}
