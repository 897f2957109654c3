// Stand-in for the push SDK's notification helper (cn.jpush.android.api.PushActionHelper, not in the first commit).
// A message's notification (its download's) has the id messageId.hashCode() + flag.
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;

public final class PushActionHelper {
	public static int notificationId(String messageId, int flag) {
		return (messageId == null ? 0 : messageId.hashCode()) + flag;
	}

	public static void cancelNotification(Context context, int notificationId) {
		((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(notificationId);
	}

	public static void cancelNotification(Context context, String messageId, int flag) {
		cancelNotification(context, notificationId(messageId, flag));
	}

	/** The message was acted on: its notification goes. */
	public static void handleAction(Context context, String messageId, int flag) {
		cancelNotification(context, messageId, flag);
	}
}
