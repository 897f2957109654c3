/*
 * Click handler that finishes the maintenance screen, returning to the activity beneath it.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class MaintainFinishClickListener implements View.OnClickListener
{
	final TabMaintainCarActivity	activity;

	MaintainFinishClickListener(TabMaintainCarActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
