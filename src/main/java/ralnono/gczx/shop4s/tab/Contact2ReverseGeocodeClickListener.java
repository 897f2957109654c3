/*
 * Click handler that requests a reverse geocode of the screen's stored centre point through its
 * map search object.
 */
package ralnono.gczx.shop4s.tab;

import android.view.View;

class Contact2ReverseGeocodeClickListener implements View.OnClickListener
{
	final TabContactActivity2	activity;

	Contact2ReverseGeocodeClickListener(TabContactActivity2 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(View v)
	{
		activity.search.reverseGeocode(activity.centerPoint);
	}
}
