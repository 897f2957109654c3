package ralnono.gczx.shop4s.tab;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;

/**
 * 主要是来查询结果，（反计算结果）
 */
class Contact2SearchListener implements MKSearchListener
{
	final TabContactActivity2	activity;

	Contact2SearchListener(TabContactActivity2 activity)
	{
		this.activity = activity;
	}

	/**
	 * Only the address result is handled: it prints the point in microdegrees (E6) and pans the
	 * screen's map view there. A failed search (non-zero error) brings no result and is skipped.
	 */
	@Override
	public void onGetAddrResult(MKAddrInfo res, int error)
	{
		if (error != 0) return;
		System.out.println(res.geoPt.getLatitudeE6() + " - " + res.geoPt.getLongitudeE6());
		activity.mapView.getController().animateTo(res.geoPt);
	}

	/**
	 * The remaining callbacks exist to satisfy MKSearchListener and are empty, so those results
	 * are dropped.
	 */
	@Override
	public void onGetBusDetailResult(MKBusLineResult result, int iError)
	{
	}

	@Override
	public void onGetDrivingRouteResult(MKDrivingRouteResult res, int error)
	{
	}

	@Override
	public void onGetPoiResult(MKPoiResult res, int type, int error)
	{
	}

	@Override
	public void onGetRGCShareUrlResult(String shareUrl, int iError)
	{
	}

	@Override
	public void onGetSuggestionResult(MKSuggestionResult res, int iError)
	{
	}

	@Override
	public void onGetTransitRouteResult(MKTransitRouteResult res, int error)
	{
	}

	@Override
	public void onGetWalkingRouteResult(MKWalkingRouteResult res, int error)
	{
	}
}
