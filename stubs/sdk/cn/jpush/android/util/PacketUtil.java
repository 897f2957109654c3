// Stand-in for the push SDK's packet helpers (cn.jpush.android.util.PacketUtil, not in the first commit):
// the upload payload as UTF-8 bytes (null when there is nothing to send), and a number as big-endian bytes.
package cn.jpush.android.util;

import java.nio.charset.StandardCharsets;

public final class PacketUtil {
	public static byte[] encode(String payload) {
		return payload == null ? null : payload.getBytes(StandardCharsets.UTF_8);
	}

	/** value as byteCount big-endian bytes */
	public static byte[] toBytes(int value, int byteCount) {
		byte[] bytes = new byte[byteCount];
		for (int i = byteCount - 1; i >= 0; i--) {
			bytes[i] = (byte) (value & 255);
			value >>= 8;
		}
		return bytes;
	}
}
