/*
 * Stand-in for the Sina Weibo SDK's access token (obfuscated name com.weibo.sdk.android.a, here a_2 as
 * the app spells it, since the package com.weibo.sdk.android.a exists).
 */
package com.weibo.sdk.android;

public class a_2
{
	private final String	token;
	private final long		expiresTime;

	public a_2(String token, String expiresIn)
	{
		this.token = token;
		this.expiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
	}

	public boolean isSessionValid()
	{
		return token != null && token.length() > 0 && System.currentTimeMillis() < expiresTime;
	}
}
