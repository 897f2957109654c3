/*
 * Back button of TabContactActivity, which returns the user to whichever activity opened it.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

/**
 * Finishes only this activity; others on the stack stay open.
 */
class ContactBackListener implements View.OnClickListener
{
	final TabContactActivity	activity;

	ContactBackListener(TabContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.finish();
	}
}
