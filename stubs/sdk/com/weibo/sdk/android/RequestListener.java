/*
 * Stand-in for the Sina Weibo SDK's API request callback (taken by com.weibo.sdk.android.a.a_2.update).
 */
package com.weibo.sdk.android;

public interface RequestListener
{
	/** The server's JSON answer. */
	void onComplete(String response);

	/** The request failed (no token, I/O). */
	void onError(Exception e);
}
