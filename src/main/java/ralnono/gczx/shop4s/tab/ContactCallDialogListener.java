/*
 * Dialog button handler that calls the enterprise's first phone number directly with ACTION_CALL.
 * Dashes are stripped, so "12-34" is dialled as "tel:1234".
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class ContactCallDialogListener implements android.content.DialogInterface.OnClickListener
{
	final TabContactActivity	activity;

	ContactCallDialogListener(TabContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		activity.startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
				+ activity.enterpriseInfo.getPhone1().replace("-", ""))));
	}
}
