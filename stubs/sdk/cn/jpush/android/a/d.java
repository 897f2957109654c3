// Stand-in for the push SDK's obfuscated message class (cn.jpush.android.a.d, not in the first commit):
// the message as the obfuscated screens see it; c is the message id (also held as messageId), o the unread flag.
package cn.jpush.android.a;

import cn.jpush.android.data.PushNotification;

public class d extends PushNotification {
	public String c;
	public boolean o = true;
}
