/*
 * Stand-in for the Sina Weibo SDK's single-sign-on handler (com.weibo.sdk.android.b.a_2 as the app
 * spells it): no Weibo client app here, so authorize hands on to the SDK's own authorize;
 * authorizeCallBack hands a client's returned token (extra "access_token") to the last listener;
 * a cancelled result calls its onCancel.
 */
package com.weibo.sdk.android.b;

import android.app.Activity;
import android.content.Intent;

import com.weibo.sdk.android.AuthListener;

public class a_2
{
	private final Activity				activity;
	private final com.weibo.sdk.android.e	weibo;
	private AuthListener				listener;

	public a_2(Activity activity, com.weibo.sdk.android.e weibo)
	{
		this.activity = activity;
		this.weibo = weibo;
	}

	public void authorize(AuthListener listener)
	{
		this.listener = listener;
		weibo.authorize(activity, listener);
	}

	public void authorizeCallBack(int requestCode, int resultCode, Intent data)
	{
		// Ignores requestCode, unlike the SDK's handler, which acts only on its own request code.
		if (listener != null && resultCode == Activity.RESULT_OK && data != null
				&& data.getStringExtra("access_token") != null)
		{
			listener.onComplete(data.getExtras());
		}
		else if (listener != null && resultCode == Activity.RESULT_CANCELED)
		{
			listener.onCancel();
		}
	}
}
