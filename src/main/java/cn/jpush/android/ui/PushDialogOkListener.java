/*
 * Positive-button handler of the video dialog that PushHandler builds. It cancels the
 * notification, marks the activity as playing and reports code 1007. It then replaces the
 * activity's content with a new VideoPlayerView fed from the VideoMessage.
 */
package cn.jpush.android.ui;

import android.content.DialogInterface;

import cn.jpush.android.api.PushActionHelper;
import cn.jpush.android.data.PushConditions;
import cn.jpush.android.data.VideoMessage;
import cn.jpush.android.service.PushReporter;

final class PushDialogOkListener implements DialogInterface.OnClickListener {

	final PushHandler handler;
	final VideoMessage message;

	PushDialogOkListener(final PushHandler handler, final VideoMessage message) {
		this.handler = handler;
		this.message = message;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		PushActionHelper.cancelNotification(this.handler.activity.getApplicationContext(), this.handler.activity.messageId, 0);
		dialog.dismiss();
		handler.activity.playingVideo = true;
		PushReporter.reportAction(handler.activity.messageId, 1007, handler.activity);
		final VideoPlayerView player = new VideoPlayerView(handler.activity);
		player.setListener(handler.activity.videoListener);
		// A source of 1 plays videoUrl; any other value, 0 included, plays streamUrl.
		if (message.source == 1) {
			player.setUrl(message.videoUrl);
		} else {
			player.setUrl(message.streamUrl);
		}
		handler.activity.setContentView(player);
		// The URL is read only later, when the player's surface is created, so setUrl above must
		// run before that.
		player.initViews();
		if (PushConditions.isValid(message.hint)) {
			player.setHintVisible(true);
		} else {
			player.setHintVisible(false);
		}
	}
}
