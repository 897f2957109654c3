/*
 * Stand-in for the Baidu map SDK's location manager (com.baidu.mapapi.MKLocationManager): it hands
 * requests on to Android's LocationManager (GPS and network providers, fixes on the main looper).
 */
package com.baidu.mapapi;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class MKLocationManager
{
	private static final String[]	PROVIDERS	= { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };

	private final LocationManager	locationManager;
	private final Map<LocationListener, android.location.LocationListener>	listeners	= new HashMap<LocationListener, android.location.LocationListener>();

	MKLocationManager(Context context)
	{
		locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	}

	public void requestLocationUpdates(final LocationListener listener)
	{
		if (listeners.containsKey(listener))
		{
			return;
		}
		android.location.LocationListener forward = new android.location.LocationListener()
		{
			@Override
			public void onLocationChanged(Location location)
			{
				listener.onLocationChanged(location);
			}
		};
		listeners.put(listener, forward);
		for (String provider : PROVIDERS)
		{
			if (locationManager.getAllProviders().contains(provider))
			{
				locationManager.requestLocationUpdates(provider, 0L, 0f, forward, Looper.getMainLooper());
			}
		}
	}

	public void removeUpdates(LocationListener listener)
	{
		android.location.LocationListener forward = listeners.remove(listener);
		if (forward != null)
		{
			locationManager.removeUpdates(forward);
		}
	}

	void removeAll()
	{
		for (android.location.LocationListener forward : listeners.values())
		{
			locationManager.removeUpdates(forward);
		}
		listeners.clear();
	}
}
