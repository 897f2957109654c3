// Stand-in for the push SDK's byte helper (cn.jpush.android.c.o, not in the first commit):
// a number as byteCount big-endian bytes.
package cn.jpush.android.c;

public final class o {
	public static byte[] a(int value, int byteCount) {
		byte[] bytes = new byte[byteCount];
		for (int i = byteCount - 1; i >= 0; i--) {
			bytes[i] = (byte) (value & 255);
			value >>= 8;
		}
		return bytes;
	}
}
