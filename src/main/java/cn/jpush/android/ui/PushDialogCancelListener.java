package cn.jpush.android.ui;

import android.content.DialogInterface;

final class PushDialogCancelListener implements DialogInterface.OnClickListener {

	final PushHandler handler;

	PushDialogCancelListener(final PushHandler handler) {
		this.handler = handler;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		cn.jpush.android.service.a_2.a(handler.activity.c, 1006, handler.activity);
		handler.activity.finish();
	}
}
