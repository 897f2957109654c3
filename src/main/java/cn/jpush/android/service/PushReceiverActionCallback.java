/*
 * Captures a receiver, a context and a message so that a UI action opens that message through the
 * receiver's openMessage; it holds no state beyond these three references.
 */
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.ui.ActionCallback;

final class PushReceiverActionCallback implements ActionCallback {
    final Context context;
    final PushMessage pushMessage;
    final PushReceiver receiver;
    PushReceiverActionCallback(PushReceiver pushReceiver, Context context, PushMessage pushMsg) {
        this.receiver = pushReceiver;
        this.context = context;
        this.pushMessage = pushMsg;
    }

    @Override
    public final void onAction() {
        this.receiver.openMessage(this.context, this.pushMessage);
    }
}
