// Stand-in for the push SDK's web page bridge (cn.jpush.android.ui.WebPageBridge, not in the first commit):
// what the pushed page may call: close() ends the message screen (reported as closed, 1006).
package cn.jpush.android.ui;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import cn.jpush.android.data.PageMessage;
import cn.jpush.android.service.PushReporter;

final class WebPageBridge {
	private final Context context;
	private final PageMessage message;

	WebPageBridge(Context context, PageMessage message) {
		this.context = context;
		this.message = message;
	}

	@JavascriptInterface
	public void close() {
		PushReporter.reportAction(message.messageId, 1006, context);
		if (context instanceof Activity) {
			((Activity) context).finish();
		}
	}
}
