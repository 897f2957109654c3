// Stand-in for the push SDK's app-download message (cn.jpush.android.data.AppDownloadMessage, not in the first commit).
package cn.jpush.android.data;

public class AppDownloadMessage extends PushMessage {
	public String packageName;
	public String downloadUrl;
	public String downloadPath;
	/** 0: none, PushConditions.CONDITION_NOT_INSTALLED */
	public int conditionType;
	public String conditionValue;
	public boolean conditionMet;
}
