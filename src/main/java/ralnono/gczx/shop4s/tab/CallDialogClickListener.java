/*
 * Confirm-button listener for the call dialog on the hot sale detail screen: it dials the
 * enterprise's first phone number directly with an ACTION_CALL intent.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class CallDialogClickListener implements DialogInterface.OnClickListener {
	final HotSaleDetailActivity activity;

	CallDialogClickListener(HotSaleDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Hyphens are stripped before the tel: URI is built, so a number stored as 12-34 is dialed
		// as tel:1234.
		activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + activity.enterpriseInfo.getPhone1().replace("-", ""))));
	}
}
