/*
 * Stand-in for the WeChat SDK's media object interface (the type of the message's content, field
 * com.tencent.mm.sdk.a.p.e); its text kind is com.tencent.mm.sdk.a.s.
 */
package com.tencent.mm.sdk.a;

public interface MediaObject
{
}
