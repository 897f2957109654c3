/*
 * Callback keyed by an int image type, so one listener can tell concurrent loads apart.
 */
package ralnono.gczx.tool;

import android.graphics.drawable.Drawable;

/**
 * AsyncImageLoader的回调，在UI线程中调用；下载失败时drawable为null
 */
public interface ImageLoadListener {
	void imageLoaded(int imageType, Drawable drawable);
}
