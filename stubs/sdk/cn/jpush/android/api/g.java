// Stand-in for the push SDK's obfuscated notification helper (cn.jpush.android.api.g, not in the first commit):
// the same as PushActionHelper.cancelNotification.
package cn.jpush.android.api;

import android.content.Context;

public final class g {
	public static void a(Context context, String messageId, int flag) {
		PushActionHelper.cancelNotification(context, messageId, flag);
	}

	public static void a(Context context, String messageId) {
		a(context, messageId, 0);
	}
}
