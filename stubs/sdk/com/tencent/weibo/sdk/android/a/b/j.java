/*
 * Stand-in for the Tencent Weibo SDK's utility class (com.tencent.weibo.sdk.android.a.b.j): values kept
 * in the app's SharedPreferences, and the SDK's config (APP_KEY numeric, APP_KEY_SEC).
 */
package com.tencent.weibo.sdk.android.a.b;

import android.content.Context;

import java.util.Properties;

public class j
{
	private static final String	PREFS	= "tencent_weibo_sdk";

	public static String getSharePersistent(Context context, String key)
	{
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, "");
	}

	public static void saveSharePersistent(Context context, String key, String value)
	{
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).commit();
	}

	public static Properties getConfig()
	{
		Properties config = new Properties();
		config.setProperty("APP_KEY", "801000001");
		config.setProperty("APP_KEY_SEC", "standin-secret");
		return config;
	}
}
