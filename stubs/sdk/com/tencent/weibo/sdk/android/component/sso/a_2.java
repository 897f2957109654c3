/*
 * Stand-in for the Tencent Weibo SDK's single-sign-on entry (com.tencent.weibo.sdk.android.component.sso.a_2
 * as the app spells it). No Tencent Weibo client here: auth answers the registered listener at once,
 * with a local token for the registered app key.
 */
package com.tencent.weibo.sdk.android.component.sso;

import android.content.Context;

public class a_2
{
	private static long				appKey;
	private static OnAuthListener	listener;

	public static void register(Context context, long key, String appSecret, OnAuthListener authListener)
	{
		appKey = key;
		listener = authListener;
	}

	public static boolean auth(Context context, String account)
	{
		if (listener == null)
		{
			return false;
		}
		if (appKey <= 0)
		{
			listener.onAuthFail(-1, "app key not registered");
			return false;
		}
		// Succeeds without a Tencent Weibo client; the SDK's auth then returns false.
		listener.onAuthPassed(account, "token-" + appKey);
		return true;
	}
}
