/*
 * Stand-in for the Baidu map SDK's marker overlay (com.baidu.mapapi.ItemizedOverlay), non-generic:
 * holds the items populate() collects and turns a map tap that falls on an item's marker into
 * onTap(index). Draws nothing.
 */
package com.baidu.mapapi;

import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

public abstract class ItemizedOverlay extends Overlay
{
	private final Drawable			defaultMarker;
	private final List<OverlayItem>	items	= new ArrayList<OverlayItem>();

	public ItemizedOverlay(Drawable defaultMarker)
	{
		this.defaultMarker = defaultMarker;
	}

	/** Bounds the marker so that its bottom centre sits on the item's point. */
	protected static Drawable boundCenterBottom(Drawable marker)
	{
		int w = marker.getIntrinsicWidth(), h = marker.getIntrinsicHeight();
		marker.setBounds(-w / 2, -h, w - w / 2, 0);
		return marker;
	}

	protected final void populate()
	{
		items.clear();
		for (int i = 0; i < size(); i++)
		{
			items.add(createItem(i));
		}
	}

	protected abstract OverlayItem createItem(int i);

	public abstract int size();

	public boolean onSnapToItem(int x, int y, Point snapPoint, MapView mapView)
	{
		return false;
	}

	public void setFocus(OverlayItem item)
	{
	}

	/** A tap on item index; false when not handled. */
	protected boolean onTap(int index)
	{
		return false;
	}

	@Override
	public boolean onTap(GeoPoint p, MapView mapView)
	{
		Point tap = mapView.toPixels(p);
		Rect bounds = defaultMarker.getBounds();
		for (int i = 0; i < items.size(); i++)
		{
			Point at = mapView.toPixels(items.get(i).getPoint());
			int dx = tap.x - at.x, dy = tap.y - at.y;
			if (dx >= bounds.left && dx <= bounds.right && dy >= bounds.top && dy <= bounds.bottom)
			{
				return onTap(i);
			}
		}
		return false;
	}
}
