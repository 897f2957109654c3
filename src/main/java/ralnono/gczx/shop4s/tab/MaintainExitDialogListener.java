/*
 * Dialog button handler that calls popAllActivity on the shared manager from ActivityStackHolder,
 * reaching beyond the maintenance screen.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

import ralnono.gczx.tool.ActivityStackHolder;

class MaintainExitDialogListener implements android.content.DialogInterface.OnClickListener
{
	final TabMaintainCarActivity	activity;

	MaintainExitDialogListener(TabMaintainCarActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		ActivityStackHolder.getActivityManager().popAllActivity();
	}
}
