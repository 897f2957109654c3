/*
 * Stand-in for the Tencent Weibo SDK's request callback (taken by com.tencent.weibo.sdk.android.a.h.addWeibo).
 */
package com.tencent.weibo.sdk.android.a;

public interface HttpCallback
{
	/** The answer: the JSON text {"ret":0,"msg":"ok",...} on success, null on failure. */
	void onResult(Object result);
}
