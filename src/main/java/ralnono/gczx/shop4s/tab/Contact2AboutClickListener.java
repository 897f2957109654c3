/*
 * Click handler that opens the about screen and then finishes the contact screen, so Back does not
 * return to it.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class Contact2AboutClickListener implements View.OnClickListener
{
	final TabContactActivity2	activity;

	Contact2AboutClickListener(TabContactActivity2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity, AboutActivity.class));
		activity.finish();
	}
}
