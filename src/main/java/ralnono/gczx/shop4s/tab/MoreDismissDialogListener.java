/*
 * Dialog button handler that dismisses its dialog. Unlike cancel(), this does not fire a cancel
 * listener.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class MoreDismissDialogListener implements DialogInterface.OnClickListener
{
	final TabMoreActivity	activity;

	MoreDismissDialogListener(TabMoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
