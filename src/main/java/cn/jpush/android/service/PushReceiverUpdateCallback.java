/*
 * Displays the message, then moves the shared popup offset by 50 horizontally and 45 vertically
 * before showing the popup again.
 */
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.ui.ActionCallback;
import cn.jpush.android.util.PopupWindowHelper;

final class PushReceiverUpdateCallback implements ActionCallback {
    final Context context;
    final PushMessage pushMessage;
    final PushReceiver receiver;
    PushReceiverUpdateCallback(PushReceiver pushReceiver, Context context, PushMessage pushMsg) {
        this.receiver = pushReceiver;
        this.context = context;
        this.pushMessage = pushMsg;
    }

    @Override
    public final void onAction() {
        PushMessage.display(this.context, this.pushMessage);
        // The offsets are static and only grow, so after two actions they stand 100 and 90 above
        // where they started.
        PopupWindowHelper.offsetX += 50;
        PopupWindowHelper.offsetY += 45;
        // The popup may not exist yet; update is then skipped, while show still runs.
        if (PopupWindowHelper.popup != null) {
            PopupWindowHelper.popup.update();
        }
        PopupWindowHelper.show(this.context);
    }
}
