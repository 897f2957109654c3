/*
 * Wraps one report send as a Runnable: run passes the stored context and message to
 * PushReporter.sendReport with the fixed value 4, the device info for that context, and null.
 */
package cn.jpush.android.service;

import android.content.Context;

import cn.jpush.android.util.PushUtil;

final class ReportTask implements Runnable {
    final Context context;
    final String message;

    ReportTask(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    public final void run() {
        PushReporter.sendReport(this.context, this.message, 4, PushUtil.deviceInfo(this.context), null);
    }
}
