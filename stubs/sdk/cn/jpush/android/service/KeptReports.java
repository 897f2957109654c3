// Stand-in for the push SDK's store of reports that could not be sent (cn.jpush.android.service.KeptReports, not in the first commit).
// keep() keeps one; PushService sends the kept ones again after its next login (takeAll()).
package cn.jpush.android.service;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

final class KeptReports {
	private static final String PREFS = "cn.jpush.android.kept";

	static synchronized void keep(Context context, String prefix, String message) {
		if (context == null) {
			return;
		}
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		try {
			JSONArray kept = new JSONArray(prefs.getString("reports", "[]"));
			kept.put(new JSONArray().put(prefix).put(message));
			prefs.edit().putString("reports", kept.toString()).commit();
		} catch (JSONException e) {
		}
	}

	/** Takes the kept reports out of the store: each is {prefix, message}. */
	static synchronized List<String[]> takeAll(Context context) {
		List<String[]> list = new ArrayList<String[]>();
		SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		try {
			JSONArray kept = new JSONArray(prefs.getString("reports", "[]"));
			for (int i = 0; i < kept.length(); i++) {
				list.add(new String[] { kept.getJSONArray(i).getString(0), kept.getJSONArray(i).getString(1) });
			}
		} catch (JSONException e) {
		}
		prefs.edit().remove("reports").commit();
		return list;
	}
}
