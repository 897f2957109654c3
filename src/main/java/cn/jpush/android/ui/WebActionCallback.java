/*
 * Implements the player callbacks for a push activity. Dismiss and cancel just finish the
 * activity, and close reports action 1008 first. Opening a URL acts only on notification messages
 * whose url PushConditions.isValid accepts: it reports 1005, starts an intent built from the
 * decoded action and the parsed URL, then finishes. For any other message the call does nothing
 * and the activity stays open.
 */
package cn.jpush.android.ui;

import android.content.Intent;
import android.net.Uri;

import cn.jpush.android.data.PushConditions;
import cn.jpush.android.data.PushNotification;
import cn.jpush.android.service.PushReporter;

final class WebActionCallback implements PushActionCallback {
    /**
     * Decoded once in the static initializer and used as the action of the open-URL intent.
     */
    private static final String intentAction;
    final PushActivity activity;

    // XOR-decodes the intent action string.
    static {
        char[] chars = ""
                .toCharArray();
        int length = chars.length;
        int index = 0;
        // Decodes in place one character per pass, with the key chosen by position % 5; position 6
        // uses the key for 1, which is 107.
        if (length <= 1 || length > index) {
            do {
                int pos = index;
                char[] chars1 = chars;
                while (true) {
                    char ch = chars1[index];
                    int key;
                    switch (pos % 5) {
                        case 0:
                            key = 103;
                            break;
                        case 1:
                            key = 107;
                            break;
                        case 2:
                            key = 66;
                            break;
                        case 3:
                            key = 121;
                            break;
                        default:
                            key = 116;
                            break;
                    }
                    chars1[index] = (char) (key ^ ch);
                    index = pos + 1;
                    if (length != 0) {
                        break;
                    }
                    chars1 = chars;
                    pos = index;
                    index = length;
                }
            } while (length > index);
        }
        intentAction = new String(chars).intern();
    }

    WebActionCallback(PushActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss() {
        activity.finish();
    }

    @Override
    public final void onCancel() {
        activity.finish();
    }

    @Override
    public final void onCloseWithReport() {
        PushReporter.reportAction(activity.messageId, 1008, activity);
        activity.finish();
    }

    @Override
    public final void onOpenUrl() {
        // The cast below is guarded by isNotification(); other message kinds are ignored.
        if (activity.pushMessage.isNotification()) {
            PushNotification notification = (PushNotification) activity.pushMessage;
            if (PushConditions.isValid(notification.url)) {
                PushReporter.reportAction(activity.messageId, 1005, activity);
                Uri uri = Uri.parse(notification.url);
                Intent intent = new Intent(intentAction, uri);
                // Combines NEW_TASK and CLEAR_TOP, and finish() follows so the push activity does
                // not remain behind the opened page.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
