/*
 * Timer task that, when it fires on the timer's thread, sends an empty message with what 1 through
 * the welcome activity's handler.
 */
package ralnono.gczx.shop4s.tab;

import java.util.TimerTask;

/**
 * 启动页延时到了，通知UI线程进入首页
 */
class WelcomeTimerTask extends TimerTask {
	final WelcomeActivity activity;

	WelcomeTimerTask(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.handler.sendEmptyMessage(1);
	}
}
