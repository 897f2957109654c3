/*
 * Click handler that finishes the more screen only when the clicked view is the back button; other
 * ids are ignored.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class MoreBackClickListener implements View.OnClickListener
{
	final TabMoreActivity	activity;

	MoreBackClickListener(TabMoreActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.more_btn_back:
			activity.finish();
			break;
		}
	}
}
