/*
 * Process-wide singleton that keeps a stack of open activities so they can all be finished at
 * once. Activities are pushed when created and removed when destroyed. popAllActivity copies and
 * empties the stack under the lock, then finishes the copied activities outside it, newest first.
 */
package ralnono.gczx.tool;

import android.app.Activity;

import java.util.Stack;

/**
 * 保存所有打开的Activity，退出程序时一并关闭
 */
public class ActivityStackHolder {
	private static ActivityStackHolder instance;
	private final Stack<Activity> activityStack = new Stack<Activity>();

	private ActivityStackHolder() {
	}

	public static synchronized ActivityStackHolder getActivityManager() {
		if (instance == null) {
			instance = new ActivityStackHolder();
		}
		return instance;
	}

	/**
	 * 加入一个Activity（onCreate时调用）
	 */
	public synchronized void pushActivity(Activity activity) {
		activityStack.push(activity);
	}

	/**
	 * 移除一个Activity，不关闭它（onDestroy时调用）
	 */
	public synchronized void popActivity(Activity activity) {
		activityStack.remove(activity);
	}

	/**
	 * 关闭所有Activity，退出程序
	 */
	public void popAllActivity() {
		Activity[] activities;
		synchronized (this) {
			// Copying and clearing under the lock lets the finish loop run without holding it, and
			// later popActivity calls for these activities find nothing to remove.
			activities = activityStack.toArray(new Activity[activityStack.size()]);
			activityStack.clear();
		}
		// Walks from the top of the stack, so the most recently pushed activity is finished first,
		// and skips any that are already finishing.
		for (int i = activities.length - 1; i >= 0; i--) {
			if (!activities[i].isFinishing()) {
				activities[i].finish();
			}
		}
	}
}
