/*
 * Stand-in for the Tencent Weibo SDK's single-sign-on callback (taken by
 * com.tencent.weibo.sdk.android.component.sso.a_2.register).
 */
package com.tencent.weibo.sdk.android.component.sso;

public interface OnAuthListener
{
	/** Authorised as name; the caller keeps accessToken (e.g. com.tencent.weibo.sdk.android.a.b.j.saveSharePersistent). */
	void onAuthPassed(String name, String accessToken);

	/** Not authorised (the app was not registered with a key). */
	void onAuthFail(int result, String error);
}
