/*
 * Runs one connection session for PushService. It counts the attempt, closes any handle left from
 * before, loads settings and opens a new PushProtocol connection to the resolved server address.
 * It then makes sure the service is registered and logs in with the uid and a hex digest of the
 * password. After a successful login it reads frames in a loop and hands each to the service. When
 * the loop ends, login fails or no uid is set, it closes the handle and asks the service to
 * schedule the next reconnect. The handle lives on the shared PushService object, so the next run
 * closes whatever this one leaves open.
 */
package cn.jpush.android.service;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;

import cn.jpush.android.util.Logger;

public final class ConnectionThread extends Thread {
    /**
     * String table indexed by position: its entries serve as log text and format patterns, the
     * digest algorithm name (index 1), the per-byte format (index 10), and a number string (index
     * 12) split by the separator at index 6.
     */
    private static final String[] TAG;
    final PushService service;

    // Decodes the XOR-obfuscated string constants.
    static {
        String[] encoded = {"", "", "", "", "", "", "", "", "", "", "", "", "", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int length = chars.length;
            int position = 0;
            do {
                int mask;
                switch (position % 5) {
                    case 0:
                        mask = 112;
                        break;
                    case 1:
                        mask = 40;
                        break;
                    case 2:
                        mask = 79;
                        break;
                    case 3:
                        mask = 121;
                        break;
                    default:
                        mask = 77;
                        break;
                }
                chars[position] = (char) (chars[position] ^ mask);
                position++;
            } while (position < length);
            decoded[index] = new String(chars).intern();
        }
        TAG = decoded;
    }

    public ConnectionThread(PushService pushService) {
        this.service = pushService;
    }

    public final void run() {
        PushService.countAttempt();
        // Exceptions from closing the old handle are ignored, so a failed close never stops the
        // new connection from being opened.
        try {
            if (this.service.connectionHandle != 0) {
                this.service.connectionHandle = PushProtocol.Close(this.service.connectionHandle);
            }
        } catch (Exception e) {
        }
        try {
            this.service.loadSettings();
            this.service.connectionHandle = PushProtocol.InitConn();
            // When a host name is set it is resolved and the address replaces serverIp; if
            // resolution fails, the previous serverIp is used.
            if (PushService.serverHost != null) {
                try {
                    PushService.serverIp = InetAddress.getByName(PushService.serverHost).getHostAddress();
                    new StringBuilder(TAG[11]).append(PushService.serverIp).toString();
                } catch (UnknownHostException e) {
                }
            }
            new StringBuilder(TAG[7]).append(PushService.serverIp).toString();
            int initResult = PushProtocol.InitPush(this.service.connectionHandle, PushService.serverIp, PushService.serverPort);
            String.format(TAG[4], initResult);
            // Registration status is checked on every run, and registration is done before the
            // login step.
            this.service.registered = this.service.isRegistered();
            if (!this.service.registered) {
                this.service.register();
            }
            // A uid of 0 skips login entirely; the run then only logs, closes the handle and
            // schedules a reconnect.
            if (this.service.uid != 0) {
                byte[] digest = MessageDigest.getInstance(TAG[1]).digest(this.service.password.getBytes());
                // Capacity of two characters per digest byte; each byte is formatted with the
                // pattern at index 10 and appended in order.
                StringBuilder hexDigest = new StringBuilder(digest.length << 1);
                int length = digest.length;
                int i = 0;
                while (i < length) {
                    hexDigest.append(String.format(TAG[10], digest[i]));
                    i++;
                }
                String.format(TAG[3], this.service.uid, hexDigest.toString());
                String[] split = TAG[12].split(TAG[6]);
                // Packs the three parts into one int: the first from bit 16 up, the second in bits
                // 8 to 15, the third in the low byte. For parts 3, 1, 2 this gives 196608 + 256 +
                // 2 = 196866. Parts above 255 spill into the next field.
                length = (Integer.parseInt(split[0]) << 16) + (Integer.parseInt(split[1]) << 8) + Integer.parseInt(split[2]);
                // With no open handle the result is set to -1, which takes the login-failure
                // branch below.
                if (this.service.connectionHandle != 0) {
                    i = PushProtocol.LogPush(this.service.connectionHandle, this.service.uid, hexDigest.toString(), length);
                } else {
                    i = -1;
                }
                String.format(TAG[8], i);
                if (i == 0) {
                    Logger.d(TAG[13], TAG[0]);
                    // The next heartbeat is pushed back only when heartbeatFollowsActivity is set.
                    if (PushService.heartbeatFollowsActivity) {
                        this.service.postponeHeartbeat();
                    }
                    // Failures in afterLogin are swallowed, so they cannot keep the receive loop
                    // from starting.
                    try {
                        this.service.afterLogin();
                    } catch (Exception e) {
                    }
                    // A positive result is a frame length passed to handleFrame, and IDLE keeps
                    // the loop going. Any other value, or an interrupt during the 100 ms pause,
                    // ends the session.
                    while (true) {
                        i = PushProtocol.RecvPush(this.service.connectionHandle, this.service.receiveBuffer, 86400);
                        String.format(TAG[9], i);
                        if (i > 0) {
                            if (PushService.heartbeatFollowsActivity) {
                                this.service.postponeHeartbeat();
                            }
                            this.service.handleFrame(i);
                        } else if (i != PushProtocol.IDLE) {
                            break;
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e) {
                            break;
                        }
                    }
                } else {
                    // On login failure the protocol's error text is logged and registration is
                    // done again before the reconnect is scheduled.
                    Logger.d(TAG[13], new StringBuilder(TAG[5]).append(PushProtocol.GetEsg(this.service.connectionHandle)).toString());
                    this.service.register();
                }
            } else {
                Logger.d(TAG[13], TAG[2]);
            }
            // Every path that completes the outer try reaches this close and the reconnect
            // scheduling; an exception anywhere in that try skips both.
            if (this.service.connectionHandle != 0) {
                this.service.connectionHandle = PushProtocol.Close(this.service.connectionHandle);
            }
            this.service.scheduleReconnect();
        } catch (Exception e) {
        }
    }
}
