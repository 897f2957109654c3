// Stand-in for the push SDK's obfuscated text check (cn.jpush.android.a.l, not in the first commit);
// the same check as data.PushConditions.isValid.
package cn.jpush.android.a;

import cn.jpush.android.data.PushConditions;

public final class l {
	public static boolean a(String text) {
		return PushConditions.isValid(text);
	}
}
