package ralnono.gczx.shop4s.tab;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import ralnono.gczx.tool.ImageLoadCallback;

/**
 * Image loader callback for the second hot sale list that puts a loaded drawable into the view it
 * was requested for; that view must be an ImageView or the cast throws.
 */
class HotSaleImageCallback implements ImageLoadCallback {
	final HotSaleListNew2Activity activity;

	HotSaleImageCallback(HotSaleListNew2Activity activity) {
		this.activity = activity;
	}

	@Override
	public void imageLoaded(View view, Drawable drawable) {
		((ImageView) view).setImageDrawable(drawable);
	}
}
