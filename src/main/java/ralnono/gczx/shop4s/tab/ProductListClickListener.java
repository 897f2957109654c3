/*
 * Sends each click to the ProductListActivity it holds, chosen by view id; an id that matches no
 * case falls through the switch and does nothing.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

/**
 * Back closes the screen; the two tab buttons switch between product coupons and the user's own.
 */
class ProductListClickListener implements View.OnClickListener {

	ProductListClickListener(ProductListActivity activity) {
		super();
		this.activity = activity;
	}

	final ProductListActivity activity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.productlist_btn_back: // 返回
			activity.finish();
			break;
		case R.id.productlist_btn_product: // 商品优惠券
			// The boolean passed to showList picks the user's list when true and the product list
			// when false.
			activity.showList(false);
			break;
		case R.id.productlist_btn_usercoupon: // 我的优惠券
			activity.showList(true);
			break;
		}
	}
}
