/*
 * Receives Baidu map search callbacks for TabContactActivity. Only the address lookup result is
 * used: it moves the map to the found point and adds a ContactMapOverlay that carries the address
 * text.
 */
package ralnono.gczx.shop4s.tab;

import android.graphics.drawable.Drawable;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;

/**
 * 查询结果（正、反地理编码）：地图移到商家位置并标出
 */
class ContactSearchListener implements MKSearchListener
{
	final TabContactActivity	activity;

	ContactSearchListener(TabContactActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo res, int error)
	{
		// Any nonzero code returns before res is read, which leaves the map where it was.
		if (error != 0) return;	// 检索失败时没有结果
		// animateTo moves the map to the point with an animation instead of jumping there.
		activity.mapView.getController().animateTo(res.geoPt);

		Drawable marker = activity.getResources().getDrawable(R.drawable.img_pos); // 得到需要标在地图上的资源
		// A Drawable's bounds are empty until they are set, so here the box takes the image's own
		// size with its top-left corner at 0,0.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), // 为maker定义位置和边界
				marker.getIntrinsicHeight());
		// Each successful lookup adds one more overlay, and earlier overlays stay in the list.
		activity.mapView.getOverlays().add(new ContactMapOverlay(activity, marker, activity, res.geoPt, res.strAddr));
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
