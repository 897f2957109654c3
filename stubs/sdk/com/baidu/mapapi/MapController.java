/*
 * Stand-in for the Baidu map SDK's map controller (com.baidu.mapapi.MapController): sets the
 * MapView's zoom and centre; moves are immediate (no animation, no tiles).
 */
package com.baidu.mapapi;

public class MapController
{
	private final MapView	mapView;

	MapController(MapView mapView)
	{
		this.mapView = mapView;
	}

	public int setZoom(int zoom)
	{
		mapView.zoom = Math.max(3, Math.min(19, zoom));
		mapView.requestLayout();
		return mapView.zoom;
	}

	public void setCenter(GeoPoint point)
	{
		mapView.center = point;
		mapView.requestLayout();
	}

	public void animateTo(GeoPoint point)
	{
		setCenter(point);
	}
}
