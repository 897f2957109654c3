/*
 * Negative button of a TabContactActivity dialog. It only closes the dialog and changes nothing
 * else on the activity.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

/**
 * cancel() closes the dialog and also fires any cancel listener on it.
 */
class ContactCallCancelListener implements android.content.DialogInterface.OnClickListener
{
	final TabContactActivity	activity;

	ContactCallCancelListener(TabContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
