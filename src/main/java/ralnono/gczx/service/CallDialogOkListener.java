/*
 * Handles the positive button of the call confirmation dialog by starting a direct phone call to
 * the enterprise's first phone number.
 */
package ralnono.gczx.service;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallDialogOkListener implements DialogInterface.OnClickListener{
	final MessageActivity activity;

	CallDialogOkListener(MessageActivity activity) {
		this.activity = activity;
	}

	public void onClick(DialogInterface dialog, int which) {
		// Hyphens are stripped before the tel: URI is built, so "12-34" dials "tel:1234".
		activity.startActivity(
				new Intent(Intent.ACTION_CALL, 
						Uri.parse("tel:" + activity.enterpriseInfo.getPhone1().replace("-", ""))));
	}
}
