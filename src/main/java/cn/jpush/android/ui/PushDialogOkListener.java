package cn.jpush.android.ui;

import android.content.DialogInterface;

final class PushDialogOkListener implements DialogInterface.OnClickListener {

	final PushHandler handler;
	final cn.jpush.android.a.b message;

	PushDialogOkListener(final PushHandler handler, final cn.jpush.android.a.b message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		cn.jpush.android.api.g.a(this.handler.activity.getApplicationContext(), this.handler.activity.b.c);
		dialog.dismiss();
		handler.activity.f = true;
		cn.jpush.android.service.a_2.a(handler.activity.c, 1007, handler.activity);
		final VideoPlayerView player = new VideoPlayerView(handler.activity);
		player.setListener(handler.activity.a);
		if (message.a == 1) {
			player.setUrl(message.R);
		} else {
			player.setUrl(message.V);
		}
		handler.activity.setContentView(player);
		player.initViews();
		if (cn.jpush.android.a.l.a(message.S)) {
			player.setHintVisible(true);
		} else {
			player.setHintVisible(false);
		}
	}
}
