/*
 * Handles the negative button of the call confirmation dialog by cancelling the dialog without
 * placing a call.
 */
package ralnono.gczx.service;

import android.content.DialogInterface;

class CallDialogCancelListener implements DialogInterface.OnClickListener{
	final MessageActivity activity;

	CallDialogCancelListener(MessageActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
