/*
 * Dialog button listener for the about screen that cancels the dialog it is attached to, so the
 * dialog's cancel handling runs.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class AboutDialogCancelListener implements DialogInterface.OnClickListener {
	final AboutActivity activity;

	AboutDialogCancelListener(AboutActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}
}
