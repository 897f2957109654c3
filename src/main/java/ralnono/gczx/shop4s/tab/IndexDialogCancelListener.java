/*
 * Dialog button listener for the index screen that cancels its dialog, whichever button it is
 * attached to.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class IndexDialogCancelListener implements DialogInterface.OnClickListener {
	final IndexActivity activity;

	IndexDialogCancelListener(IndexActivity indexactivity) {
		activity = indexactivity;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}
}
