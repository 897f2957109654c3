// Stand-in for the push SDK's reporter (cn.jpush.android.service.PushReporter, not in the first commit):
// a result code per message goes out as a UDP report (ReportTask on its own thread); processMessage starts the download.
package cn.jpush.android.service;

import android.content.Context;
import android.content.Intent;

import cn.jpush.android.data.PushMessage;
import cn.jpush.android.util.PushUtil;

import org.json.JSONException;
import org.json.JSONObject;

public final class PushReporter {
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

	public static void report(Context context, PushMessage message) {
		processMessage(context, message);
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

	/** Sends an upload packet to the report endpoint d:e (on the caller's thread); 0 = sent. */
	public static int send(int type, byte[] data) {
		new UdpPacketTask(type, data).run();
		return 0;
	}
}
