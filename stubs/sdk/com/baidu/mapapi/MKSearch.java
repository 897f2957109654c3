/*
 * Stand-in for the Baidu map SDK's search service (com.baidu.mapapi.MKSearch), no network: geocoding
 * answers from its input on the main looper. Reverse geocode: an address text built from the point;
 * geocode: a fixed point derived from the city and address text.
 */
package com.baidu.mapapi;

import android.os.Handler;
import android.os.Looper;

import java.util.Locale;

public class MKSearch
{
	private final Handler		handler	= new Handler(Looper.getMainLooper());
	private MKSearchListener	listener;

	public boolean init(BMapManager mapManager, MKSearchListener listener)
	{
		this.listener = listener;
		return mapManager != null;
	}

	public int reverseGeocode(GeoPoint point)
	{
		MKAddrInfo res = new MKAddrInfo();
		res.geoPt = point;
		res.strAddr = String.format(Locale.US, "北纬%.6f度 东经%.6f度附近", point.getLatitudeE6() / 1e6,
				point.getLongitudeE6() / 1e6);
		return answer(res);
	}

	public int geocode(String address, String city)
	{
		// Never reports a failure here, even for an empty address; the SDK answers unknown
		// addresses with an error code.
		int h = (city + address).hashCode();
		MKAddrInfo res = new MKAddrInfo();
		res.geoPt = new GeoPoint(30000000 + Math.floorMod(h, 10000000), 110000000 + Math.floorMod(h >> 8, 10000000));
		res.strAddr = address;
		return answer(res);
	}

	private int answer(final MKAddrInfo res)
	{
		if (listener == null)
		{
			return -1;
		}
		handler.post(new Runnable()
		{
			@Override
			public void run()
			{
				listener.onGetAddrResult(res, 0);
			}
		});
		return 0;
	}
}
