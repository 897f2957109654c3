package cn.jpush.android.service;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.security.MessageDigest;

public final class ConnectionThread extends Thread {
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
        super();
        this.service = pushService;
    }

    public final void run() {
        PushService.b();
        try {
            if (this.service.k_2 != 0) {
                this.service.k_2 = PushProtocol.Close(this.service.k_2);
            }
        } catch (Exception e) {
        }
        try {
            this.service.c();
            this.service.k_2 = PushProtocol.InitConn();
            if (PushService.v != null) {
                try {
                    PushService.u = InetAddress.getByName(PushService.v).getHostAddress();
                    String str = TAG[11];
                    new StringBuilder(str).append(PushService.u).toString();
                } catch (UnknownHostException e2) {
                }
            }
            new StringBuilder(TAG[7]).append(PushService.u).toString();
            int initResult = PushProtocol.InitPush(this.service.k_2, PushService.u, PushService.w);
            String.format(TAG[4], new Object[]{Integer.valueOf(initResult)});
            this.service.H = this.service.d();
            if (!this.service.H) {
                this.service.e();
            }
            if (this.service.i != 0) {
                byte[] bytes = this.service.j.getBytes();
                byte[] digest = MessageDigest.getInstance(TAG[1]).digest(bytes);
                StringBuilder stringBuilder = new StringBuilder((digest.length << 1));
                int length = digest.length;
                int i = 0;
                while (i < length) {
                    byte b = digest[i];
                    stringBuilder.append(String.format(TAG[10], new Object[]{Byte.valueOf(b)}));
                    i++;
                }
                String.format(TAG[3], new Object[]{Long.valueOf(this.service.i), stringBuilder.toString()});
                String[] split = TAG[12].split(TAG[6]);
                length = (Integer.parseInt(split[0]) << 16) + (Integer.parseInt(split[1]) << 8) + Integer.parseInt(split[2]);
                if (this.service.k_2 != 0) {
                    i = PushProtocol.LogPush(this.service.k_2, this.service.i, stringBuilder.toString(), length);
                } else {
                    i = -1;
                }
                String.format(TAG[8], new Object[]{Integer.valueOf(i)});
                if (i == 0) {
                    cn.jpush.android.c.l.b(TAG[13], TAG[0]);
                    if (PushService.I) {
                        this.service.n();
                    }
                    try {
                        this.service.f();
                    } catch (Exception e3) {
                    }
                    while (true) {
                        i = PushProtocol.RecvPush(this.service.k_2, this.service.l_2, 86400);
                        String.format(TAG[9], new Object[]{Integer.valueOf(i)});
                        if (i > 0) {
                            if (PushService.I) {
                                this.service.n();
                            }
                            this.service.e(i);
                        } else if (i != -994) {
                            break;
                        }
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e4) {
                            break;
                        }
                    }
                } else {
                    String str2 = TAG[13];
                    StringBuilder stringBuilder2 = new StringBuilder(TAG[5]);
                    cn.jpush.android.c.l.b(str2, stringBuilder2.append(PushProtocol.GetEsg(this.service.k_2)).toString());
                    this.service.e();
                }
            } else {
                cn.jpush.android.c.l.b(TAG[13], TAG[2]);
            }
            if (this.service.k_2 != 0) {
                this.service.k_2 = PushProtocol.Close(this.service.k_2);
            }
            this.service.g();
        } catch (Exception e5) {
        }
    }
}
