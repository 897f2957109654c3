/*
 * Leaves the welcome screen when message 1 arrives, such as the one UpdateLaterListener sends, by
 * starting IndexActivity and then finishing this activity. Other codes are ignored.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

/**
 * 启动页结束：打开首页并关闭启动页
 */
class WelcomeHandler extends Handler {
	final WelcomeActivity activity;

	WelcomeHandler(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 1:
			activity.startActivity(new Intent(activity, IndexActivity.class));
			activity.finish();
			break;
		}
	}
}
