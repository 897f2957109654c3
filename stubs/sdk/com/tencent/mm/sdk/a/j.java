/*
 * Stand-in for the WeChat SDK's send-message request (obfuscated name com.tencent.mm.sdk.a.j): a is the
 * transaction, b the message, c the scene (0 friend, 1 moments).
 */
package com.tencent.mm.sdk.a;

public class j
{
	public String	a;
	public p		b;
	public int		c;
}
