/*
 * Positive button of TabBuyCarActivity's exit dialog. It closes every activity that
 * ActivityStackHolder tracks, not only the buy-car page.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

import ralnono.gczx.tool.ActivityStackHolder;

/**
 * 确定退出：关闭所有Activity
 */
class BuyCarExitConfirmListener implements DialogInterface.OnClickListener {
	final TabBuyCarActivity activity;

	BuyCarExitConfirmListener(TabBuyCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivityStackHolder.getActivityManager().popAllActivity();
	}
}
