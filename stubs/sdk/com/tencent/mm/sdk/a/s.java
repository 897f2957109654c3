/*
 * Stand-in for the WeChat SDK's text object (obfuscated name com.tencent.mm.sdk.a.s): field a is the
 * text.
 */
package com.tencent.mm.sdk.a;

public class s implements MediaObject
{
	public String	a;
}
