/*
 * Dialog button handler that only cancels its dialog. It reads nothing from the contact screen it
 * holds.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class Contact2DismissDialogListener implements DialogInterface.OnClickListener
{
	final TabContactActivity2	activity;

	Contact2DismissDialogListener(TabContactActivity2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
