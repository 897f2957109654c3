// Stand-in for the push SDK's notification message (cn.jpush.android.data.PushNotification, not in the first commit):
// a message with a link (url) and, once downloaded, a local file (filePath).
package cn.jpush.android.data;

public class PushNotification extends PushMessage {
	public String url;
	public String filePath;
}
