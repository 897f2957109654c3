// Stand-in for the push SDK's log helper (cn.jpush.android.c.l, not in the first commit):
// logs only in debug mode (JPushInterface.setDebugMode).
package cn.jpush.android.c;

import android.util.Log;

public final class l {
	public static boolean debug;

	public static void b(String tag, String message) {
		if (debug) {
			Log.d(tag, message);
		}
	}
}
