/*
 * Callback that hands back the view a load was started for, together with the drawable.
 */
package ralnono.gczx.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * ImageLoader的回调，在UI线程中调用；下载失败时drawable为null
 */
public interface ImageLoadCallback {
	void imageLoaded(View view, Drawable drawable);
}
