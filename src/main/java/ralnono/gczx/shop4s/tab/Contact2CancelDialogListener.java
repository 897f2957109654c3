/*
 * Dialog button handler that cancels its dialog, which also dismisses it. The screen reference it
 * keeps is not read.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class Contact2CancelDialogListener implements android.content.DialogInterface.OnClickListener
{
	final TabContactActivity2	activity;

	Contact2CancelDialogListener(TabContactActivity2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
