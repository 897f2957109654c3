// Stand-in for the push SDK's push service (cn.jpush.android.service.PushService, not in the first commit):
// keeps a connection (ConnectionThread over PushProtocol) to the push server that the setting PushServer names
// (host:port in netconfig.properties; no setting, no connection), registers, logs in, sends the alias and tags,
// and hands each message to PushReceiver. i and uid hold the same user id (both set in e()).
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import cn.jpush.android.a.n;
import cn.jpush.android.data.AppDownloadMessage;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.PushUtil;

import org.json.JSONObject;

import ralnono.gczx.tool.ConfigUtil;

import java.nio.charset.StandardCharsets;
import java.util.Set;

public class PushService extends Service {
	private static final String TAG = "PushService";
	private static final String PREFS = "cn.jpush.android";
	private static final long HEARTBEAT = 4 * 60 * 1000L;
	/** server IP, host name and port */
	static String u;
	static String v;
	static int w;
	/** heartbeats follow the connection's activity (n()) */
	static boolean I = true;
	static String appKey;
	static boolean reportEnabled;
	/** connection attempts since the last login; the reconnect delay grows with them */
	private static int attempts;

	long k_2;
	boolean H;
	long i;
	long uid;
	String j;
	final byte[] l_2 = new byte[65535];
	Thread connectionThread;
	private Handler handler;
	private SharedPreferences prefs;

	/** Keeps the alias (and the tags unless null) for the next login. */
	public static void saveAliasAndTags(Context context, String alias, Set<String> tags) {
		SharedPreferences.Editor editor = context.getSharedPreferences(PREFS, MODE_PRIVATE).edit();
		editor.putString("alias", alias);
		if (tags != null) {
			editor.putStringSet("tags", tags);
		}
		editor.commit();
	}

	static void b() {
		attempts++;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
		i = uid = prefs.getLong("uid", 0);
		j = prefs.getString("password", null);
		try {
			handler = new PushServiceHandler(this);
		} catch (LinkageError e) {
			Log.w(TAG, "push connection not available: " + e);
		}
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (handler == null) {
			stopSelf();
			return START_NOT_STICKY;
		}
		if (connectionThread == null || !connectionThread.isAlive()) {
			reconnect();
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (handler != null) {
			handler.removeCallbacksAndMessages(null);
		}
		if (connectionThread != null && connectionThread.isAlive()) {
			if (k_2 != 0) {
				PushProtocol.Stop(k_2);
			}
			connectionThread.interrupt();
		}
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	void reconnect() {
		try {
			connectionThread = new ConnectionThread(this);
			connectionThread.start();
		} catch (LinkageError e) {
			Log.w(TAG, "push connection not available: " + e);
			stopSelf();
		}
	}

	/** the server address and the report endpoints from the settings */
	void c() {
		String server = ConfigUtil.getNetConfigProperties("PushServer");
		if (server != null && server.lastIndexOf(':') > 0) {
			v = server.substring(0, server.lastIndexOf(':'));
			w = Integer.parseInt(server.substring(server.lastIndexOf(':') + 1).trim());
		}
		a_2.b = a_2.d = v;
		a_2.c = a_2.e = w;
		appKey = ConfigUtil.getNetConfigProperties("PushAppKey");
		reportEnabled = v != null;
	}

	boolean d() {
		return i != 0 && j != null;
	}

	/** (Re-)registers: the server gives a new user id and password. */
	void e() {
		i = uid = 0;
		j = null;
		String[] account = PushProtocol.Register(k_2, getPackageName());
		try {
			if (account != null) {
				i = uid = Long.parseLong(account[0]);
				j = account[1];
			}
		} catch (NumberFormatException ex) {
			i = uid = 0;
		}
		prefs.edit().putLong("uid", i).putString("password", j).commit();
	}

	/** After login: the alias and tags, and the reports that could not be sent before. */
	void f() {
		attempts = 0;
		String alias = prefs.getString("alias", null);
		Set<String> tags = prefs.getStringSet("tags", null);
		if (alias != null || tags != null) {
			PushProtocol.SetAlias(k_2, alias, tags);
		}
		for (String[] kept : n.b(this)) {
			new UdpMessageTask(kept[0], kept[1].getBytes(StandardCharsets.UTF_8)).run();
		}
	}

	/** the connection is alive: the next heartbeat is due a full period later */
	void n() {
		handler.removeMessages(1002);
		handler.sendEmptyMessageDelayed(1002, HEARTBEAT);
	}

	void sendHeartbeat() {
		final long handle = k_2;
		new Thread() {
			public void run() {
				PushProtocol.Heartbeat(handle);
			}
		}.start();
		n();
	}

	/** The frame in l_2 is a message: {"id", "type": "video"|"web"|"app", "title", "url", ...}. */
	void e(int length) {
		try {
			JSONObject frame = new JSONObject(new String(l_2, 0, length, StandardCharsets.UTF_8));
			PushMessage message;
			if ("app".equals(frame.optString("type"))) {
				AppDownloadMessage app = new AppDownloadMessage();
				app.packageName = frame.optString("package");
				app.downloadUrl = frame.optString("url");
				app.conditionType = frame.optInt("condition");
				app.conditionValue = frame.optString("conditionValue", app.packageName);
				message = app;
			} else {
				cn.jpush.android.a.d page;
				if ("video".equals(frame.optString("type"))) {
					cn.jpush.android.a.b video = new cn.jpush.android.a.b();
					video.a = frame.has("video") ? 1 : 2;
					video.R = frame.optString("video");
					video.V = frame.optString("stream");
					video.S = frame.optString("hint");
					video.T = frame.optString("text");
					page = video;
				} else {
					page = new cn.jpush.android.a.d();
				}
				page.c = frame.getString("id");
				page.url = frame.optString("url");
				message = page;
			}
			message.messageId = frame.getString("id");
			message.title = frame.optString("title");
			message.openExternally = frame.optBoolean("external");
			sendBroadcast(new Intent(this, PushReceiver.class).putExtra(PushUtil.EXTRA_MESSAGE, message));
		} catch (Exception ex) {
			cn.jpush.android.c.l.b(TAG, "not a message: " + ex);
		}
	}

	/** after a disconnect: connect again, later the more attempts failed */
	void g() {
		handler.sendEmptyMessageDelayed(1004, Math.min(attempts, 10) * 10000L);
	}
}
