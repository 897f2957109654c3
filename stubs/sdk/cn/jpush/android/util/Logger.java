// Stand-in for the push SDK's log helper (cn.jpush.android.util.Logger, not in the first commit):
// logs only in debug mode (JPushInterface.setDebugMode).
package cn.jpush.android.util;

import android.util.Log;

public final class Logger {
	public static boolean debug;

	public static void d(String tag, String message) {
		if (debug) {
			Log.d(tag, message);
		}
	}
}
