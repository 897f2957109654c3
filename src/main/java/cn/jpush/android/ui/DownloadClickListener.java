/*
 * Click handler for a push activity's download entry. When the entry is marked downloaded and its
 * file exists, it shows a non-cancelable progress dialog and posts message 6 with the file path to
 * the activity's handler three seconds later. Every downloaded case then runs action 0 for the
 * message. A not-downloaded entry reports action 1007, runs action 0, passes the message to
 * PushReporter.processMessage and finishes the activity. Its two display strings come from a table
 * built once in the static initializer.
 */
package cn.jpush.android.ui;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.view.View;

import cn.jpush.android.api.PushActionHelper;
import cn.jpush.android.data.DownloadEntity;
import cn.jpush.android.service.PushReporter;

import java.io.File;

final class DownloadClickListener implements View.OnClickListener {
    /**
     * Two decoded strings: slot 0 is the progress-dialog text, slot 1 is a prefix joined with a
     * missing file path.
     */
    private static final String[] messages;
    final PushActivity activity;
    final DownloadEntity pushInfo;

    // Builds the string table by XOR-decoding each entry.
    static {
        String[] strings = new String[2];
        int index = 0;
        String text = "";
        // State -1 stores slot 0 and switches to state 0, and state 0 stores slot 1 and publishes
        // the table, so exactly two entries are decoded.
        int state = -1;
        l1: while (true) {
            char[] chars = text.toCharArray();
            int length = chars.length;
            int offset = 0;
            int flag;
            if (length <= 1) {
                flag = 0;
            } else {
                flag = 1;
            }
            while (true) {
                if (flag == 0) {
                    int pos = offset;
                    char[] chars1 = chars;
                    while (true) {
                        char ch = chars1[offset];
                        int key;
                        // The key repeats every five characters; position 7 uses the key for 7 % 5
                        // = 2, which is 112.
                        switch (pos % 5) {
                            case 0:
                                key = 39;
                                break;
                            case 1:
                                key = 47;
                                break;
                            case 2:
                                key = 112;
                                break;
                            case 3:
                                key = 12;
                                break;
                            default:
                                key = 99;
                                break;
                        }
                        chars1[offset] = (char) (key ^ ch);
                        offset = pos + 1;
                        if (length != 0) {
                            break;
                        }
                        chars1 = chars;
                        pos = offset;
                        offset = length;
                    }
                    flag = 1;
                    continue;
                }
                // Once offset reaches the entry's length, the decoded, interned string is stored
                // and the state machine either moves to the next slot or ends.
                if (length <= offset) {
                    String decoded = new String(chars).intern();
                    switch (state) {
                        case 0:
                            strings[index] = decoded;
                            messages = strings;
                            break l1;
                        default:
                            strings[index] = decoded;
                            index = 1;
                            text = "";
                            state = 0;
                            continue l1;
                    }
                }
                flag = 0;
            }
        }
    }

    DownloadClickListener(PushActivity activity, DownloadEntity pushInfo) {
        this.activity = activity;
        this.pushInfo = pushInfo;
    }

    @Override
    public final void onClick(View view) {
        // Downloaded entries take the file-based path; the dialog goes into the activity's field
        // rather than a local.
        if (pushInfo.downloaded) {
            String filePath = pushInfo.filePath;
            // A null or empty path, or a path whose file is gone, skips the dialog and the delayed
            // message; action 0 still runs below.
            if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                activity.progressDialog = new ProgressDialog(activity);
                activity.progressDialog.setMessage(messages[0]);
                activity.progressDialog.setCancelable(false);
                activity.progressDialog.show();
                // Message what=6 carries the path as obj, and the handler receives it no sooner
                // than 3000 ms after the click.
                activity.handler.sendMessageDelayed(activity.handler.obtainMessage(6, filePath), 3000L);
            } else {
                new StringBuilder(messages[1]).append(filePath).toString();
            }
            PushActionHelper.handleAction(activity, activity.messageId, 0);
        } else {
            // All three calls run before finish(), while the activity can still serve as a
            // context.
            PushReporter.reportAction(activity.messageId, 1007, activity);
            PushActionHelper.handleAction(activity, activity.messageId, 0);
            PushReporter.processMessage(activity.getApplicationContext(), activity.pushMessage);
            activity.finish();
        }
    }
}
