// Stand-in for the push SDK's helpers (cn.jpush.android.util.PushUtil, not in the first commit):
// the intent that opens a message (or, with list, the message list), the data of a download-failure report,
// the device text that goes with each report, dp to px, and opening a downloaded file.
package cn.jpush.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.ui.ListViewActivity;
import cn.jpush.android.ui.PushActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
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
			return new JSONObject().put("package", packageName).put("device", deviceInfo(context)).toString();
		} catch (JSONException e) {
			return packageName;
		}
	}

	public static String deviceInfo(Context context) {
		return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE;
	}

	public static int dpToPx(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	/** Opens (for an .apk: installs) the downloaded file. */
	public static void openFile(Context context, String path) {
		String extension = MimeTypeMap.getFileExtensionFromUrl(path);
		String type = "apk".equalsIgnoreCase(extension) ? "application/vnd.android.package-archive"
				: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), type == null ? "*/*" : type);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
