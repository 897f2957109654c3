/*
 * Stand-in for the Baidu map SDK's map screen base (com.baidu.mapapi.MapActivity): a plain Activity.
 */
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity
{
	public boolean initMapActivity(BMapManager mapManager)
	{
		return mapManager != null;
	}

	protected abstract boolean isRouteDisplayed();
}
