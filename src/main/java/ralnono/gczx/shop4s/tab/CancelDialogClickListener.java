/*
 * Negative-button listener for the call dialog on the hot sale detail screen; it cancels the
 * dialog without placing any call.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class CancelDialogClickListener implements DialogInterface.OnClickListener {
	final HotSaleDetailActivity activity;

	CancelDialogClickListener(HotSaleDetailActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int whichButton) {
		dialog.cancel();
	}
}
