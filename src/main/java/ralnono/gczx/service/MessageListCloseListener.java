/*
 * Closes the message list when its close button is tapped.
 */
package ralnono.gczx.service;

import android.view.View;

/**
 * 关闭操作
 */
class MessageListCloseListener implements View.OnClickListener{
	final MessageListActivity activity;

	MessageListCloseListener(MessageListActivity activity) {
		this.activity = activity;
	}

	public void onClick(View v) {
		activity.finish();
	}
}
