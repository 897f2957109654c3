/*
 * Handler that walks PushActivity through delayed steps. Codes 0, 2 and 4 lock the screen
 * orientation and, one second later, fire the matching odd step. Those steps show a video dialog,
 * the web page or the download offer. Code 6 closes the progress dialog and opens the file path
 * carried in the message. The dialog's button listeners get this handler and reach the activity
 * through its field.
 */
package cn.jpush.android.ui;

import android.app.AlertDialog;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.data.VideoMessage;
import cn.jpush.android.service.PushReporter;
import cn.jpush.android.util.PushUtil;

final class PushHandler extends Handler {

	final PushActivity activity;

	PushHandler(final PushActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 0:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
				// Pending 0 and 1 are cleared from the activity's handler before 1 is posted again
				// here. When that is this handler, a burst of 0 messages gives one dialog, shown
				// 1000 ms after the last.
				activity.handler.removeMessages(0);
				activity.handler.removeMessages(1);
				sendEmptyMessageDelayed(1, 1000);
				break;
			case 1:
				activity.playingVideo = false;
				// The cast assumes pushMessage holds a VideoMessage whenever message 1 is sent.
				final VideoMessage data = (VideoMessage) activity.pushMessage;
				PushReporter.reportAction(activity.messageId, 1000, activity);
				final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
				builder.setTitle(strings[1]);
				builder.setMessage(data.text);
				builder.setPositiveButton(strings[2], new PushDialogOkListener(this, data));
				builder.setNegativeButton(strings[0], new PushDialogCancelListener(this));
				final AlertDialog dialog = builder.create();
				dialog.show();
				break;
			case 2:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				activity.handler.removeMessages(2);
				activity.handler.removeMessages(3);
				sendEmptyMessageDelayed(3, 1000);
				break;
			case 3:
				activity.showWebPage();
				break;
			case 4:
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
				activity.handler.removeMessages(4);
				activity.handler.removeMessages(5);
				sendEmptyMessageDelayed(5, 1000);
				break;
			case 5:
				activity.showDownloadOffer();
				break;
			case 6:
				// Without a progress dialog the message is ignored: no file is opened and the
				// activity stays open.
				if (activity.progressDialog != null) {
					activity.progressDialog.dismiss();
					// msg.obj must carry the file path as a String.
					PushUtil.openFile(activity.getApplicationContext(), (String) msg.obj);
					PushReporter.reportAction(activity.messageId, 1007, activity);
					activity.finish();
				}
				break;
		}
	}

	private static final String[] strings;

	// Decodes the obfuscated string constants.
	static {
		final String[] encoded = { "", "", "" };
		final String[] decoded = new String[encoded.length];
		for (int i = 0; i < encoded.length; i++) {
			final char[] chars = encoded[i].toCharArray();
			int index = 0;
			do {
				int key;
				switch (index % 5) {
					case 0:
						key = 75;
						break;
					case 1:
						key = 126;
						break;
					case 2:
						key = 8;
						break;
					case 3:
						key = 105;
						break;
					default:
						key = 26;
						break;
				}
				chars[index] = (char) (key ^ chars[index]);
				index++;
			} while (index < chars.length);
			decoded[i] = new String(chars).intern();
		}
		strings = decoded;
	}
}
