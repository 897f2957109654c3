/*
 * Dialog button handler that cancels the dialog whose button was pressed, which also fires any
 * cancel listener set on it.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class CancelDialogListener2 implements DialogInterface.OnClickListener{

	CancelDialogListener2(IndexDetailActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexDetailActivity activity;
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();		
	}

}
