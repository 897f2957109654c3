// Stand-in for the push SDK's message-dialog callback (cn.jpush.android.data.DialogCallback, not in the first commit).
// PushReceiver drives it when the pop-up is tapped.
package cn.jpush.android.data;

import android.content.DialogInterface;

public interface DialogCallback {
	void onOpen();

	void onDialogResult(DialogInterface dialog, boolean isDownload);

	void onRemind();
}
