/*
 * Relays the events of one download task back to its DownloadService: progress updates the task's
 * notification unless the task is silent, success records the file path, reports a status code and
 * schedules the notification's removal, and failure cancels the notification, may report, and
 * hands off to the service's failure path. All three callbacks read and write the single
 * pushMessage held by the service, so this callback relies on that field still referring to the
 * message this task downloads.
 */
package cn.jpush.android.service;

import cn.jpush.android.data.AppDownloadMessage;
import cn.jpush.android.data.PushConditions;
import cn.jpush.android.data.PushNotification;
import cn.jpush.android.util.PushUtil;

final class DownloadCallback implements DownloadListener {
    private static final String[] strings;
    final DownloadService service;
    final boolean silent;
    /**
     * Serves both as the notification id that is cancelled and as the Handler message code posted
     * for the delayed removal after success.
     */
    final int taskId;
    DownloadCallback(DownloadService service, boolean silent, int taskId) {
        this.service = service;
        this.silent = silent;
        this.taskId = taskId;
    }

    @Override
    public final void onComplete(int errorCode) {
        // The progress notification is removed before the error is classified, so it goes away
        // whether or not the failure is reported.
        this.service.notificationManager.cancel(this.taskId);
        // Only codes that DownloadErrors accepts as reportable set downloadFailed and send the two
        // reports, 1011 and 1022; other codes go straight to afterFailure.
        if (DownloadErrors.isReportable(errorCode)) {
            this.service.pushMessage.downloadFailed = true;
            PushReporter.report(this.service.pushMessage.messageId, 1011, this.service);
            // Stays empty when the message is not an AppDownloadMessage: the failed cast is caught
            // and the 1022 report goes out with an empty package name.
            String packageName = "";
            try {
                packageName = ((AppDownloadMessage) this.service.pushMessage).packageName;
            } catch (Exception e) {
            }
            PushReporter.report(this.service.pushMessage.messageId, 1022, PushUtil.buildReportData(this.service, packageName), this.service);
        }
        // Set on both branches, reportable or not, and afterFailure receives the raw errorCode
        // either way.
        this.service.pushMessage.downloadFinished = true;
        this.service.afterFailure(this.taskId, this.service.pushMessage, errorCode);
    }

    @Override
    public final void onDownloaded(String targetPath, boolean isUpdate) {
        this.service.pushMessage.downloadSucceeded = true;
        DownloadService.downloadingMessages.remove(this.service.pushMessage);
        // Status code by message kind: 1001 by default, 1003 for an app download whose condition
        // holds, 1004 for a notification; an update then overrides any of these with 1013.
        // Example: an update of an app download whose condition passed reports 1013, not 1003.
        int result = 1001;
        AppDownloadMessage appMessage;
        if (this.service.pushMessage.isAppDownload()) {
            appMessage = (AppDownloadMessage) this.service.pushMessage;
            appMessage.downloadPath = targetPath;
            // Reset before the check so that a true value left from an earlier run does not
            // survive a failed condition.
            appMessage.conditionMet = false;
            if (PushConditions.check(appMessage.conditionType, appMessage.conditionValue, this.service)) {
                result = 1003;
                appMessage.conditionMet = true;
            }
        } else if (this.service.pushMessage.isNotification()) {
            ((PushNotification) this.service.pushMessage).filePath = targetPath;
            result = 1004;
        }
        if (isUpdate) {
            result = 1013;
        }
        PushReporter.report(this.service.pushMessage.messageId, result, this.service);
        // DownloadHandler receives taskId as msg.what half a second later and cancels that
        // notification, so removal is delayed rather than immediate.
        this.service.downloadHandler.sendEmptyMessageDelayed(this.taskId, 500);
        this.service.pushMessage.downloadFinished = true;
        this.service.afterDownload(this.service.pushMessage);
    }

    @Override
    public final void onProgress(long downloadSize, long fileSize) {
        // The percentage is downloadSize over fileSize times 100, truncated to int: 250 of 1000
        // bytes gives 25. The division is in float, so a zero fileSize does not throw.
        new StringBuilder(strings[1]).append((int) ((((float) downloadSize) / ((float) fileSize)) * 100.0f)).append(strings[0]).append(downloadSize).append(strings[2]).append(fileSize).toString();
        // Silent tasks still receive progress but never touch the progress notification.
        if (!this.silent) {
            this.service.updateProgress(this.service.pushMessage, this.taskId, downloadSize, fileSize);
        }
    }

    // XOR-decodes the obfuscated strings one after another
    static {
        // State -1 fills slot 0, state 0 fills slot 1, and state 1 fills slot 2 and leaves the
        // loop; on each pass the characters are XORed with a key that repeats every five
        // positions.
        String[] decoded = new String[3];
        String encoded = "";
        int slot = 0;
        int state = -1;
        decode:
        while (true) {
            char[] chars = encoded.toCharArray();
            int length = chars.length;
            int index = 0;
            do {
                chars[index] = (char) (chars[index] ^ (index % 5 != 0 ? index % 5 != 1 ? index % 5 != 2 ? index % 5 != 3 ? 25 : 127 : 86 : 24 : 89));
                index++;
            } while (length > index);
            String value = new String(chars).intern();
            switch (state) {
                case 0:
                    decoded[slot] = value;
                    slot = 2;
                    encoded = "";
                    state = 1;
                    continue;
                case 1:
                    decoded[slot] = value;
                    break decode;
                default:
                    decoded[slot] = value;
                    encoded = "";
                    slot = 1;
                    state = 0;
                    continue;
            }
        }
        strings = decoded;
    }
}
