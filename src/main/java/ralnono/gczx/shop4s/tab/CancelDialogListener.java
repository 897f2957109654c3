/*
 * Cancels the dialog whose button this listener is attached to; the held detail activity is not
 * used.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
	final CarDetailActivity host;

	CancelDialogListener(CarDetailActivity host) {
		this.host = host;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
