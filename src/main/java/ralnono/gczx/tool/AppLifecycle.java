/*
 * Lazily created singleton holding one flag that marks the app as possibly closing. The flag is
 * volatile, so a change made on one thread is seen by the others.
 */
package ralnono.gczx.tool;

/**
 * 记录程序是否可能正在退出：标签页onPause时置位，onResume时清除
 */
public class AppLifecycle {
	private static AppLifecycle instance;
	private volatile boolean closingApp = false;

	private AppLifecycle() {
	}

	public static synchronized AppLifecycle getInstance() {
		if (instance == null) {
			instance = new AppLifecycle();
		}
		return instance;
	}

	/**
	 * 程序可能要退出
	 */
	public void startCloseApp() {
		closingApp = true;
	}

	/**
	 * 程序没有退出，回到前台
	 */
	public void overCloseApp() {
		closingApp = false;
	}
}
