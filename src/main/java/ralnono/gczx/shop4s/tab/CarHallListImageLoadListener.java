/*
 * Shows a loaded image in the view it was requested for; the view passed back must be an ImageView
 * or the cast fails.
 */
package ralnono.gczx.shop4s.tab;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import ralnono.gczx.tool.ImageLoadCallback;

class CarHallListImageLoadListener implements ImageLoadCallback {
	final CarHallListNewActivity activity;
	
	CarHallListImageLoadListener(CarHallListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void imageLoaded(View view, Drawable drawable) {
		ImageView imageView = (ImageView) view;
		imageView.setImageDrawable(drawable);
	}
}
