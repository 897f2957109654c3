/*
 * Dialog button handler that places a call at once to the enterprise's first phone number through
 * an ACTION_CALL intent.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallPhoneDialogListener implements DialogInterface.OnClickListener{

	CallPhoneDialogListener(IndexDetailActivity activity) {
		super();
		this.activity = activity;
	}

	final IndexDetailActivity activity;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Hyphens are stripped, so "010-1234" becomes "tel:0101234"; ACTION_CALL dials without a
		// confirm step and needs the CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+ activity.enterpriseInfo.getPhone1().replace("-", "")));
		activity.startActivity(intent);
	}

}
