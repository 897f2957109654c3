/*
 * Sends one report as a UDP datagram. The prefix bytes and the data are joined and a two-byte
 * length of that payload is put in front. The packet goes to the upload host and port when the
 * prefix equals the table entry at index 1, and to the report host and port otherwise. If creating
 * the socket, resolving the host or sending throws, the data is turned back into a string and
 * passed with its prefix to KeptReports.keep. The socket is closed in every case.
 */
package cn.jpush.android.service;

import cn.jpush.android.SdkGlobals;
import cn.jpush.android.util.PacketUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

final class UdpMessageTask
        implements Runnable {
    private static final String[] TAG;
    final byte[] data;
    final String prefix;

    // Decodes the XOR-obfuscated string constants.
    static
    {
        String[] encoded = {"", ""};
        String[] decoded = new String[encoded.length];
        for (int index = 0; index < encoded.length; index++)
        {
            char[] chars = encoded[index].toCharArray();
            int length = chars.length;
            int position = 0;
            do
            {
                int mask;
                switch (position % 5)
                {
                case 0:
                    mask = 66;
                    break;

                case 1:
                    mask = 62;
                    break;

                case 2:
                    mask = 113;
                    break;

                case 3:
                    mask = 54;
                    break;

                default:
                    mask = 31;
                    break;
                }
                chars[position] = (char) (chars[position] ^ mask);
                position++;
            } while (position < length);
            decoded[index] = new String(chars).intern();
        }
        TAG = decoded;
    }

    UdpMessageTask(String prefix, byte data[])
    {
        this.prefix = prefix;
        this.data = data;
    }

    public final void run()
    {
        DatagramSocket socket = null;
        ByteArrayOutputStream packetStream;
        ByteArrayOutputStream payloadStream;
        byte payload[];
        byte lengthPrefix[];
        String host;
        String message;
        int port;
        try
        {
            socket = new DatagramSocket();
            socket.setSoTimeout(20000);            
            payloadStream = new ByteArrayOutputStream();
            payloadStream.write(prefix.getBytes());
            payloadStream.write(data);
            payload = payloadStream.toByteArray();
            packetStream = new ByteArrayOutputStream();
            // The length field counts only prefix and data. With a 3-byte prefix and 10 data bytes
            // it holds 13, and the datagram is 15 bytes. Totals above 65535 do not fit the
            // two-byte field.
            lengthPrefix = PacketUtil.toBytes(payload.length, 2);
            packetStream.write(lengthPrefix);
            packetStream.write(payload);
            payload = packetStream.toByteArray();
            // Only an exact match with the entry at index 1 selects the upload endpoint; every
            // other prefix goes to the report endpoint.
            if (TAG[1].equals(prefix))
            {
                host = PushReporter.uploadHost;
                port = PushReporter.uploadPort;
            } else
            {
                host = PushReporter.reportHost;
                port = PushReporter.reportPort;
            }
            socket.send(new DatagramPacket(payload, payload.length, InetAddress.getByName(host), port));
        }
        catch (SocketException socketexception)
        {
            // Sending failed; keep the message for a later try.
            message = new String(data);
            new StringBuilder(TAG[0]).append(message).toString();
            // The raw data is stored, not the framed packet, decoded with the platform default
            // charset and kept together with its prefix.
            KeptReports.keep(SdkGlobals.context, prefix, message);
            return;
        }
        catch (IOException ioexception)
        {
            // UnknownHostException from getByName arrives here as an IOException, so a failed
            // lookup also keeps the message.
            message = new String(data);
            new StringBuilder(TAG[0]).append(message).toString();
            KeptReports.keep(SdkGlobals.context, prefix, message);
            return;
        }
        finally
        {
            // socket is still null when the DatagramSocket constructor itself threw, so there is
            // nothing to close.
            if (socket != null)
            {
                socket.close();
            }
        }
    }
}
