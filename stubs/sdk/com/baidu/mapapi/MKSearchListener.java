/*
 * Stand-in for the Baidu map SDK's search callback (com.baidu.mapapi.MKSearchListener); only
 * onGetAddrResult is ever called by the stand-in MKSearch.
 */
package com.baidu.mapapi;

public interface MKSearchListener
{
	void onGetAddrResult(MKAddrInfo res, int error);

	void onGetBusDetailResult(MKBusLineResult result, int iError);

	void onGetDrivingRouteResult(MKDrivingRouteResult res, int error);

	void onGetPoiResult(MKPoiResult res, int type, int error);

	void onGetRGCShareUrlResult(String shareUrl, int iError);

	void onGetSuggestionResult(MKSuggestionResult res, int iError);

	void onGetTransitRouteResult(MKTransitRouteResult res, int error);

	void onGetWalkingRouteResult(MKWalkingRouteResult res, int error);
}
