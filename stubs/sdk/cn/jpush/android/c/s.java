// Stand-in for the push SDK's device info helper (cn.jpush.android.c.s, not in the first commit):
// the device text that goes with each report.
package cn.jpush.android.c;

import android.content.Context;
import android.os.Build;

public final class s {
	public static String a(Context context) {
		return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
	}
}
