// Stand-in for the push SDK's message model (cn.jpush.android.data.PushMessage, not in the first commit).
// PushService builds messages from the frames it receives; they travel in intents, hence Serializable.
package cn.jpush.android.data;

import android.content.Context;

import cn.jpush.android.util.PopupWindowHelper;

import java.io.Serializable;

public class PushMessage implements Serializable {
	public String messageId;
	/** text shown in the pop-up and the message list */
	public String title;
	public boolean isNew = true;
	public boolean openExternally;
	public boolean downloadFailed, downloadFinished, downloadSucceeded;

	public boolean isAppDownload() {
		return this instanceof AppDownloadMessage;
	}

	public boolean isNotification() {
		return this instanceof PushNotification;
	}

	/** Puts the message into the pop-up's list (PopupWindowHelper.show then shows it). */
	public static void display(Context context, PushMessage message) {
		PopupWindowHelper.messages.remove(message);
		PopupWindowHelper.messages.add(0, message);
	}
}
