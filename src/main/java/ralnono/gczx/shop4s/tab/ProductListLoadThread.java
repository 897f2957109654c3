/*
 * Fetches coupon data off the UI thread and writes the results straight into the activity's
 * productCoupons and userCoupons fields. Both assignments finish before the handler is signalled,
 * so the handler reads complete values.
 */
package ralnono.gczx.shop4s.tab;

import android.text.TextUtils;

import ralnono.gczx.service.EnterpriseService;
import ralnono.gczx.service.UserService;

/**
 * Loads the product coupons, and the user's coupons when logged in, then posts message 0.
 */
class ProductListLoadThread extends Thread {

	ProductListLoadThread(ProductListActivity activity) {
		super();
		this.activity = activity;
	}

	final ProductListActivity activity;

	@Override
	public void run() {
		super.run();
		activity.productCoupons = new EnterpriseService().getProductCoupon();
		// When userGuid is null or empty, userCoupons is not assigned here, and the handler skips
		// it if it is still null.
		if (!TextUtils.isEmpty(activity.userGuid)) {
			activity.userCoupons = new UserService().getUserCoupon(activity.userGuid);
		}
		activity.handler.sendEmptyMessage(0);
		activity.progressDialog.dismiss();
	}
}
