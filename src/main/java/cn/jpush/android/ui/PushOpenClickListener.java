/*
 * Click listener that reports code 1006 for the activity's message and cancels its notification
 * (messageId, 0). It then finishes the activity.
 */
package cn.jpush.android.ui;

import android.view.View;

import cn.jpush.android.api.PushActionHelper;
import cn.jpush.android.service.PushReporter;

final class PushOpenClickListener implements View.OnClickListener {

	final PushActivity activity;

	PushOpenClickListener(final PushActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		PushReporter.reportAction(activity.messageId, 1006, activity);
		PushActionHelper.cancelNotification(activity, activity.messageId, 0);
		activity.finish();
	}
}
