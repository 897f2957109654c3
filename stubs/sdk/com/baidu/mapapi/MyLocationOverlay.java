/*
 * Stand-in for the Baidu map SDK's "my location" overlay (com.baidu.mapapi.MyLocationOverlay): keeps
 * whether location and compass are on; draws nothing (the screens take fixes from
 * MKLocationManager).
 */
package com.baidu.mapapi;

import android.content.Context;

public class MyLocationOverlay extends Overlay
{
	private final MapView	mapView;
	private boolean			myLocationEnabled;
	private boolean			compassEnabled;

	public MyLocationOverlay(Context context, MapView mapView)
	{
		this.mapView = mapView;
	}

	public boolean enableMyLocation()
	{
		myLocationEnabled = true;
		return true;
	}

	public void disableMyLocation()
	{
		myLocationEnabled = false;
	}

	public boolean enableCompass()
	{
		compassEnabled = true;
		return true;
	}

	public void disableCompass()
	{
		compassEnabled = false;
	}
}
