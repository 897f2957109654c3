/*
 * Dialog button handler that cancels its dialog. The maintenance screen it keeps is not read.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class MaintainCancelDialogListener implements android.content.DialogInterface.OnClickListener
{
	final TabMaintainCarActivity	activity;

	MaintainCancelDialogListener(TabMaintainCarActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
