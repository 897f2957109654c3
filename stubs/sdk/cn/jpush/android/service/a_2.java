// Stand-in for the push SDK's obfuscated reporter (cn.jpush.android.service.a_2, not in the first commit):
// the UDP report endpoints (b:c and d:e, set by PushService.loadSettings() from the settings) and the same calls as PushReporter.
package cn.jpush.android.service;

import android.content.Context;

import java.nio.charset.StandardCharsets;

public final class a_2 {
	public static String b;
	public static int c;
	public static String d;
	public static int e;

	public static void a(String messageId, int code, Context context) {
		PushReporter.reportAction(messageId, code, context);
	}

	public static void a(Context context, cn.jpush.android.data.PageMessage message) {
		PushReporter.processMessage(context, message);
	}

	/** Sends one report (on the caller's thread) as "<type>" + message + "\n" + device. */
	public static void a(Context context, String message, int type, String device, Object unused) {
		new UdpMessageTask(String.valueOf(type), (message + "\n" + device).getBytes(StandardCharsets.UTF_8)).run();
	}
}
