/*
 * Dialog button handler that cancels its dialog. The help screen it keeps is never read.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

class HelpCancelListener implements android.content.DialogInterface.OnClickListener
{
	final TabHelpActivity	activity;

	HelpCancelListener(TabHelpActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.cancel();
	}
}
