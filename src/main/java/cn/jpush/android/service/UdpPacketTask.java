/*
 * Sends one datagram to the upload host and port. Its layout is a two-byte big-endian length, then
 * the bytes of the table entry at index 0, then the mode as two bytes, then the data. Socket and
 * IO failures are ignored, so a lost send is neither retried nor stored. The socket is closed in
 * the finally block.
 */
package cn.jpush.android.service;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

import cn.jpush.android.util.PacketUtil;

final class UdpPacketTask implements Runnable {
    private static final String[] TAG;
    final byte[] data;
    final int mode;

    // Decodes the XOR-obfuscated string constants.
    static {
        String[] encoded = {"", "", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++) {
            char[] chars = encoded[index].toCharArray();
            int length = chars.length;
            int position = 0;
            do {
                int mask;
                switch (position % 5) {
                case 0:
                    mask = 88;
                    break;
                case 1:
                    mask = 18;
                    break;
                case 2:
                    mask = 84;
                    break;
                case 3:
                    mask = 46;
                    break;
                default:
                    mask = 58;
                    break;
                }
                chars[position] = (char) (chars[position] ^ mask);
                position++;
            } while (position < length);
            decoded[index] = new String(chars).intern();
        }
        TAG = decoded;
    }

    UdpPacketTask(int mode, byte data[])
    {
        this.mode = mode;
        this.data = data;
    }

    @Override
    public final void run()
    {
        DatagramSocket socket;
        socket = null;
        try
        {
            byte modeBytes[] = PacketUtil.toBytes(mode, 2);
            socket = new DatagramSocket();
            // The host lookup runs before the packet is built, so an unknown host ends the task
            // through the IOException handler without sending anything.
            InetAddress address = InetAddress.getByName(PushReporter.uploadHost);
            byte prefixBytes[] = TAG[0].getBytes();
            // The length covers prefix, mode and data but not the header itself. With a 2-byte
            // prefix, 10 data bytes and 2 mode bytes it is 14, giving header bytes 0 and 14. The
            // short cast keeps only the low 16 bits of larger totals.
            short length = (short) (prefixBytes.length + data.length + modeBytes.length);
            byte header[] = {(byte) (length >> 8 & 255), (byte) (length & 255)};
            // The trailing 2 reserves room for the two mode bytes.
            byte buffer[] = new byte[data.length + prefixBytes.length + header.length + 2];
            System.arraycopy(header, 0, buffer, 0, header.length);
            System.arraycopy(prefixBytes, 0, buffer, header.length, prefixBytes.length);
            System.arraycopy(modeBytes, 0, buffer, prefixBytes.length + header.length, modeBytes.length);
            // Data is copied at the fixed offset 6. That offset falls directly after the mode
            // bytes only when the prefix is two bytes long (2 header + 2 prefix + 2 mode).
            System.arraycopy(data, 0, buffer, 6, data.length);
            DatagramPacket packet = new DatagramPacket(buffer, buffer.length, address, PushReporter.uploadPort);
            new StringBuilder(TAG[1])
                  .append(address)
                  .append(TAG[2])
                  .append(PushReporter.uploadPort)
                  .toString();
            socket.setSoTimeout(5000);
            socket.send(packet);
        }
        catch (SocketException socketexception)
        {
        }
        catch (IOException ioexception)
        {
        }
        finally
        {
            if (socket != null)
            {
                socket.close();
            }
        }
    }
}
