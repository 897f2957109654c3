/*
 * Stand-in for the Sina Weibo SDK's authorisation callback (taken by com.weibo.sdk.android.e.authorize
 * and com.weibo.sdk.android.b.a_2.authorize).
 */
package com.weibo.sdk.android;

import android.os.Bundle;

public interface AuthListener
{
	/** Authorised: values hold "access_token" and "expires_in". */
	void onComplete(Bundle values);

	/** The user backed out of authorisation. */
	void onCancel();
}
