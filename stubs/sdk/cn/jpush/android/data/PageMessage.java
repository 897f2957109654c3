// Stand-in for the push SDK's web page message (cn.jpush.android.data.PageMessage, not in the first commit):
// a message the message screen shows as a web page (its url).
package cn.jpush.android.data;

public class PageMessage extends PushNotification {
}
