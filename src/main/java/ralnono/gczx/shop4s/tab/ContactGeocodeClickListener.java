/*
 * Click handler that forward-geocodes the enterprise's branch address through the screen's map
 * search, scoped to the city passed as the second argument.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class ContactGeocodeClickListener implements View.OnClickListener
{
	final TabContactActivity	activity;

	ContactGeocodeClickListener(TabContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		// 正地理编码
		activity.search.geocode(activity.enterpriseInfo.getBranchAddress(), "天津");
	}
}
