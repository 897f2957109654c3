/*
 * Dismisses the update prompt and opens the APK address from updateChecker with an ACTION_VIEW
 * intent, so the system picks a handler. It then finishes the welcome screen without sending the
 * handler's message 1.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * 立即更新：交给系统下载新版本安装包，关闭启动页
 */
class UpdateNowListener implements DialogInterface.OnClickListener {
	final WelcomeActivity activity;

	UpdateNowListener(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse(activity.updateChecker.getApkUrl())));
		// Finishing here means IndexActivity is not opened on this path.
		activity.finish();
	}
}
