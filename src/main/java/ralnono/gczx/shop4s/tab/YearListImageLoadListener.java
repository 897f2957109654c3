/*
 * Puts a loaded image into the year list's car picture view. The image type argument is ignored,
 * so every result lands in that one view.
 */
package ralnono.gczx.shop4s.tab;

import android.graphics.drawable.Drawable;

import ralnono.gczx.tool.ImageLoadListener;

class YearListImageLoadListener implements ImageLoadListener {
	final CarHallAutoYearListNewActivity activity;
	
	YearListImageLoadListener(CarHallAutoYearListNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void imageLoaded(int imageType, Drawable drawable) {
		activity.carPicture.setImageDrawable(drawable);
	}
}
