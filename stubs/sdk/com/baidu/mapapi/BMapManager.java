/*
 * Stand-in for the Baidu map SDK's engine manager (com.baidu.mapapi.BMapManager): no map engine;
 * it only holds the key and hands location requests on to Android's LocationManager.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager
{
	private final Context	context;
	private String			key;
	private boolean			started;
	private MKLocationManager	locationManager;

	public BMapManager(Context context)
	{
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener)
	{
		this.key = key;
		return key != null;
	}

	public boolean start()
	{
		started = true;
		return true;
	}

	public boolean stop()
	{
		started = false;
		return true;
	}

	public void destroy()
	{
		started = false;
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
