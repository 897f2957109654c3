/*
 * Stand-in for the Tencent Weibo SDK's weibo API (com.tencent.weibo.sdk.android.a.h), no network:
 * addWeibo answers the callback with the post it would have made (null without a token).
 */
package com.tencent.weibo.sdk.android.a;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class h
{
	private final com.tencent.weibo.sdk.android.b.a_2	token;

	public h(com.tencent.weibo.sdk.android.b.a_2 token)
	{
		this.token = token;
	}

	public void addWeibo(Context context, String content, String format, double longitude, double latitude,
			int syncFlag, int compatibleFlag, HttpCallback callback, Class targetClass, int resultType)
	{
		if (TextUtils.isEmpty(token.getAccessToken()))
		{
			callback.onResult(null);
			return;
		}
		try
		{
			// Answers at once on the caller's thread; the SDK answers after its HTTP request.
			callback.onResult(new JSONObject().put("ret", 0).put("msg", "ok")
					.put("data", new JSONObject().put("text", content)).toString());
		}
		catch (JSONException e)
		{
			callback.onResult(null);
		}
	}
}
