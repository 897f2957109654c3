/*
 * Closes the popup held statically by PopupWindowHelper when the action fires, whichever receiver
 * created the callback.
 */
package cn.jpush.android.service;

import cn.jpush.android.ui.ActionCallback;
import cn.jpush.android.util.PopupWindowHelper;

final class PushReceiverCallback implements ActionCallback {
    final PushReceiver receiver;
    PushReceiverCallback(PushReceiver pushReceiver) {
        this.receiver = pushReceiver;
    }

    @Override
    public final void onAction() {
        PopupWindowHelper.popup.close();
    }
}
