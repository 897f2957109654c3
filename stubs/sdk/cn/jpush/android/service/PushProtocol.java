// Stand-in for the push SDK's native connection library (cn.jpush.android.service.PushProtocol, not in the first commit):
// the same handle-based calls in plain Java over TCP. A frame is a 2-byte big-endian length and UTF-8 text.
// The client sends "register <package>" (answer "<uid> <password>"), "login <uid> <secret> <version>" (answer "0",
// or "<code> <error text>"), "alias <alias> <tag,tag>" and "ping"; the server then sends each message as a JSON frame.
package cn.jpush.android.service;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

final class PushProtocol {
	/** RecvPush: nothing came yet, call again */
	static final int IDLE = -994;
	private static final int ERROR = -1;
	private static final int TIMEOUT = 20000;
	private static final Map<Long, Connection> connections = new ConcurrentHashMap<Long, Connection>();
	private static final AtomicLong handles = new AtomicLong();

	private static final class Connection {
		Socket socket;
		DataInputStream in;
		DataOutputStream out;
		String error = "";
	}

	static long InitConn() {
		long handle = handles.incrementAndGet();
		connections.put(handle, new Connection());
		return handle;
	}

	static int InitPush(long handle, String ip, int port) {
		Connection connection = connections.get(handle);
		try {
			Socket socket = new Socket();
			socket.connect(new InetSocketAddress(ip, port), TIMEOUT);
			connection.socket = socket;
			connection.in = new DataInputStream(socket.getInputStream());
			connection.out = new DataOutputStream(socket.getOutputStream());
			return 0;
		} catch (Exception e) {
			connection.error = String.valueOf(e);
			return ERROR;
		}
	}

	static String[] Register(long handle, String packageName) {
		String answer = request(handle, "register " + packageName);
		String[] account = answer == null ? null : answer.split(" ");
		return account != null && account.length == 2 ? account : null;
	}

	static int LogPush(long handle, long uid, String secret, int version) {
		String answer = request(handle, "login " + uid + " " + secret + " " + version);
		if (answer == null) {
			return ERROR;
		}
		int space = answer.indexOf(' ');
		try {
			int code = Integer.parseInt(space < 0 ? answer : answer.substring(0, space));
			if (code != 0) {
				connections.get(handle).error = space < 0 ? "" : answer.substring(space + 1);
			}
			return code;
		} catch (NumberFormatException e) {
			connections.get(handle).error = answer;
			return ERROR;
		}
	}

	static int SetAlias(long handle, String alias, Set<String> tags) {
		return send(handle, "alias " + (alias == null ? "" : alias) + " " + (tags == null ? "" : String.join(",", tags)));
	}

	static int Heartbeat(long handle) {
		return send(handle, "ping");
	}

	/** >0: a frame of that length is in buffer; IDLE: nothing within a few seconds; else the connection ended. */
	static int RecvPush(long handle, byte[] buffer, int timeoutSeconds) {
		Connection connection = connections.get(handle);
		if (connection == null || connection.in == null) {
			return ERROR;
		}
		try {
			connection.socket.setSoTimeout(Math.min(timeoutSeconds, 5) * 1000);
			int high = connection.in.read();
			if (high < 0) {
				return ERROR;
			}
			connection.socket.setSoTimeout(TIMEOUT);
			int length = (high << 8) | connection.in.readUnsignedByte();
			connection.in.readFully(buffer, 0, length);
			return length;
		} catch (SocketTimeoutException e) {
			return IDLE;
		} catch (IOException e) {
			connection.error = String.valueOf(e);
			return ERROR;
		}
	}

	static String GetEsg(long handle) {
		Connection connection = connections.get(handle);
		return connection == null ? "" : connection.error;
	}

	/** Closes the socket, which also ends a waiting RecvPush. */
	static int Stop(long handle) {
		Connection connection = connections.get(handle);
		if (connection != null && connection.socket != null) {
			try {
				connection.socket.close();
			} catch (IOException e) {
			}
		}
		return 0;
	}

	/** Returns the handle's new value: 0, none. */
	static long Close(long handle) {
		Stop(handle);
		connections.remove(handle);
		return 0;
	}

	private static int send(long handle, String text) {
		Connection connection = connections.get(handle);
		if (connection == null || connection.out == null) {
			return ERROR;
		}
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		try {
			synchronized (connection) {
				connection.out.writeShort(bytes.length);
				connection.out.write(bytes);
				connection.out.flush();
			}
			return 0;
		} catch (IOException e) {
			connection.error = String.valueOf(e);
			return ERROR;
		}
	}

	/** sends text and reads the one frame that answers it */
	private static String request(long handle, String text) {
		if (send(handle, text) != 0) {
			return null;
		}
		byte[] buffer = new byte[65535];
		int length = RecvPush(handle, buffer, TIMEOUT / 1000);
		return length > 0 ? new String(buffer, 0, length, StandardCharsets.UTF_8) : null;
	}
}
