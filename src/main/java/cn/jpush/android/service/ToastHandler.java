/*
 * Shows one fixed toast, for the long duration, whenever any message is delivered; the message
 * content is not read.
 */
package cn.jpush.android.service;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ToastHandler extends Handler {
    private static final String toastText;
    private Context context;
    final DownloadService service;

    public ToastHandler(DownloadService service, Context context) {
        // Binding to the context's main looper lets download code on other threads post here while
        // the toast is created on the UI thread.
        super(context.getMainLooper());
        this.service = service;
        this.context = context;
    }

    // XOR-decodes the obfuscated toast text
    static {
        // The text is decoded once at class load, each character XORed with one of five key values
        // picked by its index mod 5.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        if (length <= 1 || length > i) {
            do {
                chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 88 : 123 : 29 : 39 : 58));
                i++;
            } while (length > i);
        }
        toastText = new String(chars).intern();
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        Toast.makeText(this.context, toastText, Toast.LENGTH_LONG).show();
    }
}
