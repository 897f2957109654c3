// Stand-in for the push SDK's obfuscated global holder (cn.jpush.android.a_2, not in the first commit):
// d is the application Context, the same one as SdkGlobals.context; JPushInterface.init sets both.
package cn.jpush.android;

import android.content.Context;

public final class a_2 {
	public static Context d;
}
