// Stand-in for the push SDK's floating message pop-up (cn.jpush.android.util.PopupWindowHelper, not in the first commit):
// a small window over other apps that tells how many messages came; a tap opens them, the cross closes it.
package cn.jpush.android.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.ui.ActionCallback;

import java.util.ArrayList;
import java.util.List;

public final class PopupWindowHelper {
	public static Popup popup;
	public static int offsetX, offsetY;
	/** newest first (PushMessage.display) */
	public static final List<PushMessage> messages = new ArrayList<PushMessage>();
	/** set by PushReceiver: what a tap on the pop-up and on its cross do */
	public static ActionCallback openCallback, closeCallback;

	public static void show(Context context) {
		if (popup == null) {
			popup = new Popup(context.getApplicationContext());
		}
		popup.update();
	}

	public static final class Popup implements DialogInterface {
		private final WindowManager windowManager;
		private final LinearLayout view;
		private final TextView text;
		private boolean shown;

		Popup(Context context) {
			windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			view = new LinearLayout(context);
			view.setBackgroundColor(Color.argb(200, 0, 0, 0));
			text = new TextView(context);
			text.setTextColor(Color.WHITE);
			text.setPadding(20, 10, 20, 10);
			text.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					openCallback.onAction();
				}
			});
			TextView cross = new TextView(context);
			cross.setText("×");
			cross.setTextColor(Color.WHITE);
			cross.setPadding(20, 10, 20, 10);
			cross.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					closeCallback.onAction();
				}
			});
			view.addView(text);
			view.addView(cross);
		}

		public void update() {
			text.setText("收到" + messages.size() + "条新消息");
			WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
					WindowManager.LayoutParams.WRAP_CONTENT,
					Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
							: WindowManager.LayoutParams.TYPE_PHONE,
					WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
			params.gravity = Gravity.TOP | Gravity.LEFT;
			params.x = offsetX;
			params.y = offsetY;
			if (shown) {
				windowManager.updateViewLayout(view, params);
			} else {
				windowManager.addView(view, params);
				shown = true;
			}
		}

		public void close() {
			if (shown) {
				windowManager.removeView(view);
				shown = false;
			}
			popup = null;
			messages.clear();
			offsetX = 0;
			offsetY = 0;
		}

		public void cancel() {
			close();
		}

		public void dismiss() {
			close();
		}
	}
}
