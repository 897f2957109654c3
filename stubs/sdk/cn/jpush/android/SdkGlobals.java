// Stand-in for the push SDK's global holder (cn.jpush.android.SdkGlobals, not in the first commit):
// the application Context, set by JPushInterface.init.
package cn.jpush.android;

import android.content.Context;

public final class SdkGlobals {
	public static Context context;
}
