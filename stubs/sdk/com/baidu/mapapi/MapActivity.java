/*
 * Stand-in for the Baidu map SDK's map screen base (com.baidu.mapapi.MapActivity): a plain Activity
 * that keeps the manager its MapViews belong to.
 */
package com.baidu.mapapi;

import android.app.Activity;

public abstract class MapActivity extends Activity
{
	private BMapManager	mapManager;

	public boolean initMapActivity(BMapManager mapManager)
	{
		this.mapManager = mapManager;
		return mapManager != null;
	}

	protected abstract boolean isRouteDisplayed();
}
