/*
 * Binds to the main looper in its constructor, so BasicActivity code running on any thread can
 * post text to be shown as a toast.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

/**
 * 在UI线程显示showMessage发来的提示文字
 */
class BasicMessageHandler extends Handler {
	final BasicActivity activity;

	BasicMessageHandler(BasicActivity activity) {
		super(Looper.getMainLooper());
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		// Only code 110 is handled, and its text is read from the bundle under
		// BasicActivity.messageKey.
		if (msg.what == 110) {
			Toast.makeText(activity, msg.getData().getString(BasicActivity.messageKey),
					Toast.LENGTH_SHORT).show();
		}
	}
}
