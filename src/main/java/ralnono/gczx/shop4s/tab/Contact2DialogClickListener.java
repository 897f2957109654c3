/*
 * Click handler that asks the contact screen to show its managed dialog with id 2.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class Contact2DialogClickListener implements View.OnClickListener
{
	final TabContactActivity2	activity;

	Contact2DialogClickListener(TabContactActivity2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.showDialog(2);
	}
}
