/*
 * Stand-in for the Baidu map SDK's "my location" overlay (com.baidu.mapapi.MyLocationOverlay): draws
 * nothing (the screens take fixes from MKLocationManager).
 */
package com.baidu.mapapi;

import android.content.Context;

public class MyLocationOverlay extends Overlay
{
	public MyLocationOverlay(Context context, MapView mapView)
	{
	}

	/**
	 * Reports success yet starts no location updates.
	 */
	public boolean enableMyLocation()
	{
		return true;
	}

	public void disableMyLocation()
	{
	}

	public boolean enableCompass()
	{
		return true;
	}

	public void disableCompass()
	{
	}
}
