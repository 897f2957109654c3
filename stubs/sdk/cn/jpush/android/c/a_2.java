// Stand-in for the push SDK's obfuscated helpers (cn.jpush.android.c.a_2, not in the first commit):
// dp to px, the intent that opens a message (as util.PushUtil.createIntent), and opening a downloaded file.
package cn.jpush.android.c;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import cn.jpush.android.util.PushUtil;

import java.io.File;

public final class a_2 {
	public static int a(Context context, float dp) {
		return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
	}

	public static Intent a(Context context, cn.jpush.android.a.d message, boolean list) {
		return PushUtil.createIntent(context, message, list);
	}

	/** Opens (for an .apk: installs) the downloaded file. */
	public static void j(Context context, String path) {
		String extension = MimeTypeMap.getFileExtensionFromUrl(path);
		String type = "apk".equalsIgnoreCase(extension) ? "application/vnd.android.package-archive"
				: MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), type == null ? "*/*" : type);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
