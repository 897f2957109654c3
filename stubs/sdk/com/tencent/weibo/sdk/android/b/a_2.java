/*
 * Stand-in for the Tencent Weibo SDK's account token (com.tencent.weibo.sdk.android.b.a_2 as the app
 * spells it).
 */
package com.tencent.weibo.sdk.android.b;

public class a_2
{
	private final String	accessToken;

	public a_2(String accessToken)
	{
		this.accessToken = accessToken;
	}

	public String getAccessToken()
	{
		return accessToken;
	}
}
