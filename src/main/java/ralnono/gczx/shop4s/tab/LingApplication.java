/*
 * Holds process-wide state through static members: one EnterpriseService created at startup, and a
 * network flag that other code sets and activities read to choose between network and cached data.
 * Startup also configures JPush and starts MessageService.
 */
package ralnono.gczx.shop4s.tab;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;

import ralnono.gczx.service.EnterpriseService;
import ralnono.gczx.service.MessageService;

public class LingApplication extends Application {

	private static EnterpriseService autoInstance;
	public static boolean debugEnabled;
	// 本次运行已上报安装
	public static boolean installReported;
	/**
	 * Stays false until setHavNetWork is called.
	 */
	private static boolean havNetWork;
	private static String TAG = LingApplication.class.getSimpleName();

	public static EnterpriseService getAutoInstance() {
		return autoInstance;
	}

	public static boolean isHavNetWork() {
		return havNetWork;
	}

	public static void setHavNetWork(boolean checkNetWork) {
		havNetWork = checkNetWork;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		autoInstance = new EnterpriseService();
		// The alias is set before JPush init runs.
		JPushInterface.setAliasAndTags(getApplicationContext(), "push_alias_placeholder", null);

		JPushInterface.setDebugMode(true);
		JPushInterface.init(getApplicationContext());
		startService(new Intent(this, MessageService.class));
	}

	@Override
	public void onLowMemory() {
		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
		Log.v(TAG, "onTerminate");
	}

}
