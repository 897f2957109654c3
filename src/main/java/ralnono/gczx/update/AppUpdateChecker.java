/*
 * Asks the configured service for the latest version code and compares it with the installed one.
 * It also remembers the package URL from the same answer for getApkUrl. isAppUpdate blocks its
 * caller for up to 15 seconds.
 */
package ralnono.gczx.update;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

import ralnono.gczx.tool.ConfigUtil;
import ralnono.gczx.webapi.WebDataRequestApi;

/**
 * 检查服务器上是否有新版本的程序
 */
public class AppUpdateChecker {
	private final Context context;
	private String apkUrl;

	public AppUpdateChecker(Context context) {
		this.context = context;
	}

	/**
	 * 服务器上的版本号大于本程序的版本号时返回true；出错时返回false
	 */
	public boolean isAppUpdate() {
		try {
			int localVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
			final String url = ConfigUtil.getNetConfigProperties("ServiceUrl") + "/app/version";
			// A one-element array so the anonymous thread can hand its result back to this method.
			final String[] body = new String[1];
			// 网络请求不能在UI线程中进行，在线程中请求并等待结果
			Thread request = new Thread() {
				@Override
				public void run() {
					try {
						body[0] = new WebDataRequestApi().getRequest(url);
					} catch (Exception e) {
						Log.e("AppUpdateChecker", "version request failed: " + e);
					}
				}
			};
			request.start();
			// join waits at most 15 s. On timeout body[0] is still null and the check reports no
			// update, while the request thread may keep running.
			request.join(15000);
			if (body[0] == null || body[0].length() == 0) {
				return false;
			}
			JSONObject json = new JSONObject(body[0]);
			// Read before the comparison, so apkUrl is set even when there is no update; optString
			// gives null when the field is absent.
			apkUrl = json.optString("apkUrl", null);
			// getInt throws when versionCode is missing, and the outer catch turns that into
			// false. For example, server 12 against local 11 returns true.
			return json.getInt("versionCode") > localVersion;
		} catch (Exception e) {
			Log.e("AppUpdateChecker", "check update failed: " + e);
			return false;
		}
	}

	/**
	 * isAppUpdate读到的新版本安装包地址
	 */
	public String getApkUrl() {
		return apkUrl;
	}
}
