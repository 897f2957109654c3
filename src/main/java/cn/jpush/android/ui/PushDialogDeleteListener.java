/*
 * Dialog button handler that passes the held PageMessage to PushReporter.processMessage, cancels
 * the activity's notification (message id, 0), then dismisses the dialog and finishes the
 * activity.
 */
package cn.jpush.android.ui;

import android.content.DialogInterface;

import cn.jpush.android.api.PushActionHelper;
import cn.jpush.android.data.PageMessage;
import cn.jpush.android.service.PushReporter;

final class PushDialogDeleteListener implements DialogInterface.OnClickListener {

	final PushActivity activity;
	final PageMessage pushData;

	PushDialogDeleteListener(final PushActivity activity, final PageMessage message) {
		this.activity = activity;
		this.pushData = message;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		PushReporter.processMessage(this.activity, this.pushData);
		PushActionHelper.cancelNotification(this.activity, this.activity.messageId, 0);
		// Dismissing before finish keeps the dialog from outliving the activity's window.
		dialog.dismiss();
		this.activity.finish();
	}
}
