/*
 * Click handler that finishes the contact screen, returning to whatever activity lies beneath it.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class Contact2FinishClickListener implements View.OnClickListener
{
	final TabContactActivity2	activity;

	Contact2FinishClickListener(TabContactActivity2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
