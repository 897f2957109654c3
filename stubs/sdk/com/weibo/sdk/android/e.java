/*
 * Stand-in for the Sina Weibo SDK's entry class (obfuscated name com.weibo.sdk.android.e, the SDK's
 * "Weibo"), no network: authorize answers at once with a local token for the app key.
 */
package com.weibo.sdk.android;

import android.content.Context;
import android.os.Bundle;

public class e
{
	private static e	instance;

	private final String	appKey;
	private final String	redirectUrl;

	private e(String appKey, String redirectUrl)
	{
		this.appKey = appKey;
		this.redirectUrl = redirectUrl;
	}

	public static synchronized e getInstance(String appKey, String redirectUrl)
	{
		if (instance == null || !instance.appKey.equals(appKey) || !instance.redirectUrl.equals(redirectUrl))
		{
			instance = new e(appKey, redirectUrl);
		}
		return instance;
	}

	/** Calls listener.onComplete with "access_token" and "expires_in" (seconds). */
	public void authorize(Context context, AuthListener listener)
	{
		Bundle values = new Bundle();
		values.putString("access_token", "token-" + appKey);
		// Always one day (86400 s); the real SDK passes on the expiry the Weibo server returns.
		values.putString("expires_in", "86400");
		listener.onComplete(values);
	}
}
