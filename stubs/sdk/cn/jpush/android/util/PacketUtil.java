// Stand-in for the push SDK's upload encoding (cn.jpush.android.util.PacketUtil, not in the first commit):
// the payload as UTF-8 bytes; null when there is nothing to send.
package cn.jpush.android.util;

import java.nio.charset.StandardCharsets;

public final class PacketUtil {
	public static byte[] encode(String payload) {
		return payload == null ? null : payload.getBytes(StandardCharsets.UTF_8);
	}
}
