/*
 * Stand-in for the Sina Weibo SDK's statuses API (com.weibo.sdk.android.a.a_2 as the app spells it),
 * no network: update answers the listener with the status it would have posted.
 */
package com.weibo.sdk.android.a;

import com.weibo.sdk.android.RequestListener;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2
{
	private final com.weibo.sdk.android.a_2	token;

	public a_2(com.weibo.sdk.android.a_2 token)
	{
		this.token = token;
	}

	/** Posts content at (lat, lon); the answer is {"text": content, "lat": lat, "long": lon}. */
	public void update(String content, String lat, String lon, RequestListener listener)
	{
		if (!token.isSessionValid())
		{
			listener.onError(new IllegalStateException("access token invalid"));
			return;
		}
		try
		{
			// Answers at once on the caller's thread; the SDK posts on a background thread first.
			listener.onComplete(new JSONObject().put("text", content).put("lat", lat).put("long", lon).toString());
		}
		catch (JSONException e)
		{
			listener.onError(e);
		}
	}
}
