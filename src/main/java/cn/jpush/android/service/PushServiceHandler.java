/*
 * Dispatches control messages to PushService by msg.what. Code 1001 tears down the connection and
 * stops the service, 1002 sends a heartbeat only while the connection thread is alive, 1003 stops
 * the service directly, and 1004 asks it to reconnect. Any other code only builds a string from
 * the prefix and the code. The handler keeps no state of its own and reads the connection thread
 * and handle straight from the service each time.
 */
package cn.jpush.android.service;

import android.os.Handler;
import android.os.Message;

final class PushServiceHandler extends Handler {
    private static final String logPrefix;
    final PushService service;

    PushServiceHandler(PushService service) {
        this.service = service;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1001:
                // Teardown happens only while the thread is alive; a zero handle means there is no
                // native connection to stop, so in that case only the thread is interrupted.
                if (this.service.connectionThread != null && this.service.connectionThread.isAlive()) {
                    if (this.service.connectionHandle != 0) {
                        PushProtocol.Stop(this.service.connectionHandle);
                    }
                    this.service.connectionThread.interrupt();
                }
                // stopSelf runs for 1001 even when there is no thread or it has already ended.
                this.service.stopSelf();
                return;
            case 1002:
                // A heartbeat requested while the thread is dead or absent is dropped, not queued.
                if (this.service.connectionThread != null && this.service.connectionThread.isAlive()) {
                    this.service.sendHeartbeat();
                    return;
                }
                return;
            case 1003:
                this.service.stopSelf();
                return;
            case 1004:
                this.service.reconnect();
                return;
            default:
                new StringBuilder(logPrefix).append(msg.what).toString();
                return;
        }
    }

    // XOR-decodes the obfuscated log prefix
    static {
        // The prefix is decoded once at class load, each character XORed with a key chosen from
        // five values by its index mod 5.
        char[] toCharArray = "".toCharArray();
        int length = toCharArray.length;
        int i = 0;
        if (length <= 1 || length > i) {
            do {
                int key;
                switch (i % 5) {
                    case 0:
                        key = 65;
                        break;
                    case 1:
                        key = 43;
                        break;
                    case 2:
                        key = 103;
                        break;
                    case 3:
                        key = 102;
                        break;
                    default:
                        key = 99;
                        break;
                }
                toCharArray[i] = (char) (toCharArray[i] ^ key);
                i++;
            } while (length > i);
        }
        logPrefix = new String(toCharArray).intern();
    }
}
