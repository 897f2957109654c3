/*
 * On each non-null location fix, stores the coordinates as decimal strings in the help record,
 * pans the map to the point, and requests its street address.
 */
package ralnono.gczx.shop4s.tab;

import android.location.Location;

import com.baidu.mapapi.GeoPoint;
import com.baidu.mapapi.LocationListener;

class HelpLocationListener implements LocationListener
{
	final TabHelpActivity	activity;

	HelpLocationListener(TabHelpActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onLocationChanged(Location location)
	{
		if (location != null)
		{
			activity.helpInfo.setLatitude(String.valueOf(location.getLatitude()));
			activity.helpInfo.setLongitude(String.valueOf(location.getLongitude()));
			// GeoPoint takes microdegrees, so 39.1 degrees becomes 39100000; the int cast
			// truncates any remaining fraction.
			GeoPoint p = new GeoPoint((int) (location.getLatitude() * 1E6), (int) (location.getLongitude() * 1E6));
			activity.mapView.getController().animateTo(p);

			// 百度的坐标经纬度转换为地名或街道
			activity.search.reverseGeocode(p);
		}
	}
}
