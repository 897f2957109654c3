// Stand-in for the push SDK's helpers (cn.jpush.android.util.PushUtil, not in the first commit):
// the intent that opens a message (or, with list, the message list) and the data of a download-failure report.
package cn.jpush.android.util;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.c.s;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.ui.ListViewActivity;
import cn.jpush.android.ui.PushActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class PushUtil {
	public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
	public static final String EXTRA_MESSAGES = "cn.jpush.android.MESSAGES";

	public static Intent createIntent(Context context, PushMessage message, boolean list) {
		Intent intent;
		if (list) {
			intent = new Intent(context, ListViewActivity.class);
			intent.putExtra(EXTRA_MESSAGES, new ArrayList<PushMessage>(PopupWindowHelper.messages));
		} else {
			intent = new Intent(context, PushActivity.class);
			intent.putExtra(EXTRA_MESSAGE, message);
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		return intent;
	}

	public static String buildReportData(Context context, String packageName) {
		try {
			return new JSONObject().put("package", packageName).put("device", s.a(context)).toString();
		} catch (JSONException e) {
			return packageName;
		}
	}
}
