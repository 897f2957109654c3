/*
 * Dismisses the update prompt and sends message 1 to WelcomeActivity's handler, the code
 * WelcomeHandler uses to open IndexActivity and close the welcome screen.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

/**
 * 以后再更新：关闭对话框，进入首页
 */
class UpdateLaterListener implements DialogInterface.OnClickListener {
	final WelcomeActivity activity;

	UpdateLaterListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.handler.sendEmptyMessage(1);
	}
}
