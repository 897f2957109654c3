/*
 * Dialog button handler for WelcomeActivity that opens the system wireless settings screen. It
 * neither dismisses the dialog itself nor finishes the activity.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

/**
 * 打开系统的网络设置，返回后onResume重新检测
 */
class SetNetworkListener implements DialogInterface.OnClickListener {
	final WelcomeActivity activity;

	SetNetworkListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
	}
}
