/*
 * Stand-in for the WeChat SDK's API interface (obfuscated name com.tencent.mm.sdk.a.e, the SDK's
 * IWXAPI); made by com.tencent.mm.sdk.a.n.createWXAPI.
 */
package com.tencent.mm.sdk.a;

public interface e
{
	/** The installed WeChat's API level (timeline sharing needs 0x21020001). */
	int getWXAppSupportAPI();

	/** Sends a request to WeChat; true when handed on. */
	boolean sendReq(j req);
}
