/*
 * Places a phone call to the about screen's phoneNumber when the dialog button this listener is
 * attached to is pressed.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class AboutCallDialogListener implements DialogInterface.OnClickListener {
	final AboutActivity activity;
	
	AboutCallDialogListener(AboutActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// ACTION_CALL starts the call directly instead of opening the dialer, so the app needs the
		// CALL_PHONE permission for this to succeed.
		activity.startActivity(new Intent(
				Intent.ACTION_CALL, 
				Uri.parse("tel:" + activity.phoneNumber)));
	}
}
