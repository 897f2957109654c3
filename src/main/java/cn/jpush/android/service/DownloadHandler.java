/*
 * Cancels a notification whenever a message arrives, taking its id from msg.what; DownloadCallback
 * posts the task id here half a second after a download succeeds.
 */
package cn.jpush.android.service;

import android.os.Handler;
import android.os.Message;

import cn.jpush.android.api.PushActionHelper;

final class DownloadHandler extends Handler {
    final DownloadService service;

    DownloadHandler(DownloadService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        PushActionHelper.cancelNotification(this.service, msg.what);
    }
}
