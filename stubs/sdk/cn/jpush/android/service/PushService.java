// Stand-in for the push SDK's push service (cn.jpush.android.service.PushService, not in the first commit):
// keeps a connection (ConnectionThread over PushProtocol) to the push server that the setting PushServer names
// (host:port in netconfig.properties; no setting, no connection), registers, logs in, sends the alias and tags,
// and hands each message to PushReceiver.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import cn.jpush.android.data.AppDownloadMessage;
import cn.jpush.android.data.PageMessage;
import cn.jpush.android.data.PushMessage;
import cn.jpush.android.data.VideoMessage;
import cn.jpush.android.util.Logger;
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
	static String serverIp;
	static String serverHost;
	static int serverPort;
	/** heartbeats follow the connection's activity (postponeHeartbeat()) */
	static boolean heartbeatFollowsActivity = true;
	static String appKey;
	static boolean reportEnabled;
	/** connection attempts since the last login; the reconnect delay grows with them */
	private static int attempts;

	long connectionHandle;
	boolean registered;
	long uid;
	String password;
	final byte[] receiveBuffer = new byte[65535];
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

	static void countAttempt() {
		attempts++;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
		uid = prefs.getLong("uid", 0);
		password = prefs.getString("password", null);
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
			if (connectionHandle != 0) {
				PushProtocol.Stop(connectionHandle);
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
	void loadSettings() {
		String server = ConfigUtil.getNetConfigProperties("PushServer");
		if (server != null && server.lastIndexOf(':') > 0) {
			serverHost = server.substring(0, server.lastIndexOf(':'));
			serverPort = Integer.parseInt(server.substring(server.lastIndexOf(':') + 1).trim());
		}
		PushReporter.reportHost = PushReporter.uploadHost = serverHost;
		PushReporter.reportPort = PushReporter.uploadPort = serverPort;
		appKey = ConfigUtil.getNetConfigProperties("PushAppKey");
		reportEnabled = serverHost != null;
	}

	boolean isRegistered() {
		return uid != 0 && password != null;
	}

	/** (Re-)registers: the server gives a new user id and password. */
	void register() {
		uid = 0;
		password = null;
		String[] account = PushProtocol.Register(connectionHandle, getPackageName());
		try {
			if (account != null) {
				uid = Long.parseLong(account[0]);
				password = account[1];
			}
		} catch (NumberFormatException ex) {
			uid = 0;
		}
		prefs.edit().putLong("uid", uid).putString("password", password).commit();
	}

	/** After login: the alias and tags, and the reports that could not be sent before. */
	void afterLogin() {
		attempts = 0;
		String alias = prefs.getString("alias", null);
		Set<String> tags = prefs.getStringSet("tags", null);
		if (alias != null || tags != null) {
			PushProtocol.SetAlias(connectionHandle, alias, tags);
		}
		for (String[] kept : KeptReports.takeAll(this)) {
			new UdpMessageTask(kept[0], kept[1].getBytes(StandardCharsets.UTF_8)).run();
		}
	}

	/** the connection is alive: the next heartbeat is due a full period later */
	void postponeHeartbeat() {
		handler.removeMessages(1002);
		handler.sendEmptyMessageDelayed(1002, HEARTBEAT);
	}

	void sendHeartbeat() {
		final long handle = connectionHandle;
		new Thread() {
			public void run() {
				PushProtocol.Heartbeat(handle);
			}
		}.start();
		postponeHeartbeat();
	}

	/** The frame in receiveBuffer is a message: {"id", "type": "video"|"web"|"app", "title", "url", ...}. */
	void handleFrame(int length) {
		try {
			JSONObject frame = new JSONObject(new String(receiveBuffer, 0, length, StandardCharsets.UTF_8));
			PushMessage message;
			if ("app".equals(frame.optString("type"))) {
				AppDownloadMessage app = new AppDownloadMessage();
				app.packageName = frame.optString("package");
				app.downloadUrl = frame.optString("url");
				app.conditionType = frame.optInt("condition");
				app.conditionValue = frame.optString("conditionValue", app.packageName);
				message = app;
			} else {
				PageMessage page;
				if ("video".equals(frame.optString("type"))) {
					VideoMessage video = new VideoMessage();
					video.source = frame.has("video") ? 1 : 2;
					video.videoUrl = frame.optString("video");
					video.streamUrl = frame.optString("stream");
					video.hint = frame.optString("hint");
					video.text = frame.optString("text");
					page = video;
				} else {
					page = new PageMessage();
				}
				page.url = frame.optString("url");
				message = page;
			}
			message.messageId = frame.getString("id");
			message.title = frame.optString("title");
			message.openExternally = frame.optBoolean("external");
			sendBroadcast(new Intent(this, PushReceiver.class).putExtra(PushUtil.EXTRA_MESSAGE, message));
		} catch (Exception ex) {
			Logger.d(TAG, "not a message: " + ex);
		}
	}

	/** after a disconnect: connect again, later the more attempts failed */
	void scheduleReconnect() {
		handler.sendEmptyMessageDelayed(1004, Math.min(attempts, 10) * 10000L);
	}
}
