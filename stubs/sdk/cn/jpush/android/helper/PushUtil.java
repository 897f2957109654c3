// Stand-in for the push SDK's list helper (cn.jpush.android.helper.PushUtil, not in the first commit):
// the same intent as util.PushUtil.createIntent.
package cn.jpush.android.helper;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.data.PushMessage;

public final class PushUtil {
	public static Intent buildIntent(Context context, PushMessage message, boolean list) {
		return cn.jpush.android.util.PushUtil.createIntent(context, message, list);
	}
}
