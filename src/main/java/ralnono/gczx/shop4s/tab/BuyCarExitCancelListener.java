/*
 * Negative button of TabBuyCarActivity's exit dialog: cancelling the dialog leaves every activity
 * open.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

/**
 * 取消退出
 */
class BuyCarExitCancelListener implements DialogInterface.OnClickListener {
	final TabBuyCarActivity activity;

	BuyCarExitCancelListener(TabBuyCarActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
