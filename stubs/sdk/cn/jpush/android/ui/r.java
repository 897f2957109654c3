// Stand-in for the push SDK's video player listener (cn.jpush.android.ui.r, not in the first commit):
// PushActionCallback plus a() (playback complete) and b() (playback error or no URL).
package cn.jpush.android.ui;

interface r extends PushActionCallback {
	void a();

	void b();
}
