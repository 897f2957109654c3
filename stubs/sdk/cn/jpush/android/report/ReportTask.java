// Stand-in for the push SDK's report base (cn.jpush.android.report.ReportTask, not in the first commit):
// the local store of logs, events and statistics waiting for upload; finish() drops what was taken.
package cn.jpush.android.report;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

public abstract class ReportTask implements Runnable {
	private static final String PREFS = "cn.jpush.android.report";
	protected final String taskType;
	private final SharedPreferences store;
	private final boolean useCde;

	public ReportTask(Context context, String taskType, boolean useCde, boolean needVerifyDelay) {
		this.store = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		this.taskType = taskType;
		this.useCde = useCde;
	}

	protected String getLogs() {
		return store.getString("logs", null);
	}

	protected String getExtraLogs() {
		return store.getString("extraLogs", null);
	}

	protected JSONArray getEvents() {
		try {
			return new JSONArray(store.getString("events", "[]"));
		} catch (JSONException e) {
			return null;
		}
	}

	protected String getExtraEvents() {
		return store.getString("extraEvents", null);
	}

	protected String getStats() {
		return store.getString("stats", null);
	}

	protected String getExtraStats() {
		return store.getString("extraStats", null);
	}

	protected boolean includeExtra() {
		return useCde;
	}

	protected void finish() {
		store.edit().clear().commit();
	}
}
