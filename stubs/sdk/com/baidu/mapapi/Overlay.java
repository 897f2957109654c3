/*
 * Stand-in for the Baidu map SDK's overlay base (com.baidu.mapapi.Overlay): MapView passes taps to
 * its overlays; draws nothing.
 */
package com.baidu.mapapi;

public abstract class Overlay
{
	/** A tap on the map at p; true when this overlay takes it. */
	public boolean onTap(GeoPoint p, MapView mapView)
	{
		return false;
	}
}
