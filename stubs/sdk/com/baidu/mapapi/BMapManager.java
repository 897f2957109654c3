/*
 * Stand-in for the Baidu map SDK's engine manager (com.baidu.mapapi.BMapManager): no map engine;
 * it hands location requests on to Android's LocationManager.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager
{
	private final Context	context;
	private MKLocationManager	locationManager;

	public BMapManager(Context context)
	{
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener)
	{
		// Any non-null key passes here; the SDK checks the key against its service.
		return key != null;
	}

	public boolean start()
	{
		return true;
	}

	public boolean stop()
	{
		return true;
	}

	public void destroy()
	{
		if (locationManager != null)
		{
			locationManager.removeAll();
		}
	}

	public MKLocationManager getLocationManager()
	{
		if (locationManager == null)
		{
			locationManager = new MKLocationManager(context);
		}
		return locationManager;
	}
}
