/*
 * Receives map search results for the help screen. Only address results are used; every other
 * result type is ignored.
 */
package ralnono.gczx.shop4s.tab;

import com.baidu.mapapi.MKAddrInfo;
import com.baidu.mapapi.MKBusLineResult;
import com.baidu.mapapi.MKDrivingRouteResult;
import com.baidu.mapapi.MKPoiResult;
import com.baidu.mapapi.MKSearchListener;
import com.baidu.mapapi.MKSuggestionResult;
import com.baidu.mapapi.MKTransitRouteResult;
import com.baidu.mapapi.MKWalkingRouteResult;

class HelpSearchListener implements MKSearchListener
{
	final TabHelpActivity	activity;

	HelpSearchListener(TabHelpActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onGetAddrResult(MKAddrInfo res, int error)
	{
		// HelpSubmitThread submits only once this position info is non-empty. A failed search
		// (non-zero error) brings no result and leaves it empty.
		if (error != 0) return;
		// The visible text and the stored value are set from the same string, so what the user
		// sees is what gets submitted.
		activity.currentPosText.setText(res.strAddr);
		activity.helpInfo.setPositionInfo(res.strAddr);
	}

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
