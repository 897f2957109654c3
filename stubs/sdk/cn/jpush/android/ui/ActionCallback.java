// Stand-in for the push SDK's action callback (cn.jpush.android.ui.ActionCallback, not in the first commit):
// what a tap on the message pop-up does.
package cn.jpush.android.ui;

public interface ActionCallback {
	void onAction();
}
