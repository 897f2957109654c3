/*
 * Dialog button handler that reports action code 1006 for the activity's message id, then finishes
 * the activity reached through the held PushHandler.
 */
package cn.jpush.android.ui;

import android.content.DialogInterface;

import cn.jpush.android.service.PushReporter;

final class PushDialogCancelListener implements DialogInterface.OnClickListener {

	final PushHandler handler;

	PushDialogCancelListener(final PushHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		PushReporter.reportAction(handler.activity.messageId, 1006, handler.activity);
		handler.activity.finish();
	}
}
