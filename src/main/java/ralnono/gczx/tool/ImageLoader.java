/*
 * Loads a network image on a new thread for each call and delivers it, with the requesting view,
 * on the main thread.
 */
package ralnono.gczx.tool;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * 异步加载网络图片到指定的View
 */
public class ImageLoader {
	/**
	 * Main-looper handler, so the callback may touch the view directly.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * 在后台线程下载图片，完成后在UI线程回调
	 * @param view		显示图片的View，原样传给回调
	 * @param imageUrl	图片地址
	 * @param callback	回调，失败时drawable为null
	 */
	public Drawable loadDrawable(final View view, final String imageUrl, final ImageLoadCallback callback) {
		new Thread() {
			@Override
			public void run() {
				final Drawable drawable = AsyncImageLoader.loadImageFromUrl(imageUrl);
				handler.post(new Runnable() {
					public void run() {
						callback.imageLoaded(view, drawable);
					}
				});
			}
		}.start();
		// Always returns null; the result comes only through the callback.
		return null;
	}
}
