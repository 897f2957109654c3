/*
 * Stand-in for the Baidu map SDK's map view (com.baidu.mapapi.MapView): a ViewGroup that draws no
 * tiles. It keeps centre and zoom, places child views at their GeoPoint, and passes taps to its
 * overlays as points (a flat projection: pixels from the centre times the zoom's microdegrees per pixel).
 */
package com.baidu.mapapi;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup
{
	GeoPoint						center		= new GeoPoint(39915000, 116404000);
	int								zoom		= 12;
	private final MapController		controller	= new MapController(this);
	private final List<Overlay>		overlays	= new ArrayList<Overlay>();

	public MapView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/**
	 * Adds no zoom buttons, unlike the SDK's MapView.
	 */
	public void setBuiltInZoomControls(boolean on)
	{
	}

	public void setDrawOverlayWhenZooming(boolean on)
	{
	}

	public MapController getController()
	{
		return controller;
	}

	public List<Overlay> getOverlays()
	{
		return overlays;
	}

	public GeoPoint getMapCenter()
	{
		return center;
	}

	private double microDegreesPerPixel()
	{
		return 360e6 / (256.0 * (1 << zoom));
	}

	Point toPixels(GeoPoint p)
	{
		double scale = microDegreesPerPixel();
		return new Point((int) Math.round(getWidth() / 2.0 + (p.getLongitudeE6() - center.getLongitudeE6()) / scale),
				(int) Math.round(getHeight() / 2.0 - (p.getLatitudeE6() - center.getLatitudeE6()) / scale));
	}

	GeoPoint fromPixels(int x, int y)
	{
		double scale = microDegreesPerPixel();
		return new GeoPoint((int) Math.round(center.getLatitudeE6() - (y - getHeight() / 2.0) * scale),
				(int) Math.round(center.getLongitudeE6() + (x - getWidth() / 2.0) * scale));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event)
	{
		// Drags neither pan nor zoom the map here, unlike the SDK's view; any ACTION_UP, even
		// after a drag, counts as a tap.
		if (event.getActionMasked() == MotionEvent.ACTION_UP)
		{
			GeoPoint p = fromPixels((int) event.getX(), (int) event.getY());
			for (int i = overlays.size() - 1; i >= 0; i--)
			{
				if (overlays.get(i).onTap(p, this))
				{
					break;
				}
			}
		}
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
		measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		for (int i = 0; i < getChildCount(); i++)
		{
			View child = getChildAt(i);
			int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
			int x = 0, y = 0, alignment = Gravity.TOP | Gravity.LEFT;
			if (child.getLayoutParams() instanceof LayoutParams)
			{
				LayoutParams params = (LayoutParams) child.getLayoutParams();
				alignment = params.alignment;
				if (params.point != null)
				{
					Point p = toPixels(params.point);
					x = p.x;
					y = p.y;
				}
			}
			if ((alignment & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.CENTER_HORIZONTAL)
			{
				x -= w / 2;
			}
			if ((alignment & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM)
			{
				y -= h;
			}
			child.layout(x, y, x + w, y + h);
		}
	}

	/** Places a child view at a point of the map, anchored by the alignment (Gravity bits). */
	public static class LayoutParams extends ViewGroup.LayoutParams
	{
		public GeoPoint	point;
		public int		alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment)
		{
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
