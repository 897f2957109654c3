// Stand-in for the push SDK's reporter (cn.jpush.android.service.PushReporter, not in the first commit):
// a result code per message goes out as a UDP report (ReportTask on its own thread); processMessage starts the download.
// The UDP endpoints (reportHost:reportPort, uploadHost:uploadPort) are set by PushService.loadSettings() from the settings.
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.PushUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

public final class PushReporter {
	static String reportHost;
	static int reportPort;
	static String uploadHost;
	static int uploadPort;

	public static void report(String messageId, int code, Context context) {
		report(messageId, code, null, context);
	}

	public static void report(String messageId, int code, String data, Context context) {
		try {
			JSONObject report = new JSONObject().put("msg_id", messageId).put("result", code);
			if (data != null) {
				report.put("data", data);
			}
			new Thread(new ReportTask(context, report.toString())).start();
		} catch (JSONException e) {
		}
	}

	public static void reportAction(String messageId, int code, Context context) {
		report(messageId, code, context);
	}

	public static void reportActionData(String messageId, int code, String data, Context context) {
		report(messageId, code, data, context);
	}

	public static void processMessage(Context context, PushMessage message) {
		context.startService(new Intent(context, DownloadService.class).putExtra(PushUtil.EXTRA_MESSAGE, message));
	}

	/** Sends one report (on the caller's thread) as "<type>" + message + "\n" + device. */
	static void sendReport(Context context, String message, int type, String device, Object unused) {
		new UdpMessageTask(String.valueOf(type), (message + "\n" + device).getBytes(StandardCharsets.UTF_8)).run();
	}

	/** Sends an upload packet to the upload endpoint (on the caller's thread); 0 = sent. */
	public static int send(int type, byte[] data) {
		new UdpPacketTask(type, data).run();
		return 0;
	}
}
