// Stand-in for the push SDK's condition checks (cn.jpush.android.data.PushConditions, not in the first commit).
package cn.jpush.android.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public final class PushConditions {
	/** the app named by the value is not installed yet */
	public static final int CONDITION_NOT_INSTALLED = 1;

	public static boolean check(int type, String value, Context context) {
		if (type != CONDITION_NOT_INSTALLED) {
			return true;
		}
		try {
			context.getPackageManager().getPackageInfo(value, 0);
			return false;
		} catch (PackageManager.NameNotFoundException e) {
			return true;
		}
	}

	public static boolean isValid(String text) {
		return !TextUtils.isEmpty(text) && text.trim().length() > 0;
	}
}
