/*
 * Handles the outcomes of a dialog for one push message. Opening cancels the message's
 * notification with id 0, declining the download starts the activity built by
 * PushUtil.createIntent and dismisses the dialog, and reminding passes the message to
 * PushReporter.processMessage before cancelling its notification.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.jpush.android.api.PushActionHelper;
import cn.jpush.android.data.DialogCallback;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.PushUtil;

final class PushReceiverDialogListener implements DialogCallback {
    final Context context;
    final PushMessage pushMessage;
    final PushReceiver receiver;
    PushReceiverDialogListener(PushReceiver pushReceiver, Context context, PushMessage pushMsg) {
        this.receiver = pushReceiver;
        this.context = context;
        this.pushMessage = pushMsg;
    }

    @Override
    public final void onOpen() {
        PushActionHelper.cancelNotification(this.context, this.pushMessage.messageId, 0);
    }

    @Override
    public final void onDialogResult(DialogInterface dialog, boolean isDownload) {
        // Only the non-download choice acts here; a download choice leaves the dialog open and
        // this listener does nothing.
        if (!isDownload) {
            Intent intent = PushUtil.createIntent(this.context, this.pushMessage, false);
            this.context.startActivity(intent);
            dialog.dismiss();
        }
    }

    @Override
    public final void onRemind() {
        PushReporter.processMessage(this.context, this.pushMessage);
        PushActionHelper.cancelNotification(this.context, this.pushMessage.messageId, 0);
    }
}
