/*
 * Closes the network dialog first, then hands the next step to WelcomeActivity's handler through
 * message 1.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

/**
 * 稍后再设置网络：关闭对话框，不联网进入首页
 */
class CancelNetworkListener implements DialogInterface.OnClickListener {
	final WelcomeActivity activity;

	CancelNetworkListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
		activity.handler.sendEmptyMessage(1);
	}
}
