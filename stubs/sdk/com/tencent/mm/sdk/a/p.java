/*
 * Stand-in for the WeChat SDK's media message (obfuscated name com.tencent.mm.sdk.a.p): e is the
 * content, c the description.
 */
package com.tencent.mm.sdk.a;

public class p
{
	public MediaObject	e;
	public String		c;
}
