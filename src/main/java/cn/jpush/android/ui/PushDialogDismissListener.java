/*
 * Dialog button handler that dismisses the dialog and finishes the activity, reporting nothing;
 * the dismiss comes first so the dialog does not outlive the activity's window.
 */
package cn.jpush.android.ui;

import android.content.DialogInterface;

final class PushDialogDismissListener implements DialogInterface.OnClickListener {

	final PushActivity activity;

	PushDialogDismissListener(final PushActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
		this.activity.finish();
	}
}
