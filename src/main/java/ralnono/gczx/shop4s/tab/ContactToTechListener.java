/*
 * Opens AboutActivity and then finishes TabContactActivity, so pressing back on the about page
 * skips the contact page.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

class ContactToTechListener implements View.OnClickListener
{
	final TabContactActivity	activity;

	ContactToTechListener(TabContactActivity activity)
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
