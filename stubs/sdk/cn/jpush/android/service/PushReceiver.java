// Stand-in for the push SDK's message receiver (cn.jpush.android.service.PushReceiver, not in the first commit):
// PushService sends it each message; it shows the message in the floating pop-up.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.data.DialogCallback;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.PopupWindowHelper;
import cn.jpush.android.util.PushUtil;

public class PushReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		PushMessage message = (PushMessage) intent.getSerializableExtra(PushUtil.EXTRA_MESSAGE);
		if (message == null) {
			return;
		}
		Context appContext = context.getApplicationContext();
		PopupWindowHelper.openCallback = new PushReceiverActionCallback(this, appContext, message);
		PopupWindowHelper.closeCallback = new PushReceiverCallback(this);
		new PushReceiverUpdateCallback(this, appContext, message).onAction();
	}

	/** The pop-up was tapped: several messages open the list, one opens its screen. */
	void openMessage(Context context, PushMessage message) {
		if (PopupWindowHelper.messages.size() > 1) {
			context.startActivity(PushUtil.createIntent(context, message, true));
			PopupWindowHelper.popup.close();
			return;
		}
		DialogCallback callback = new PushReceiverDialogListener(this, context, message);
		callback.onOpen();
		callback.onDialogResult(PopupWindowHelper.popup, false);
	}
}
