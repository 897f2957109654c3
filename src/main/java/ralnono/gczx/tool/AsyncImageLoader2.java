/*
 * ImageLoader subclass that also keeps the application context of the context it is given.
 */
package ralnono.gczx.tool;

import android.content.Context;

/**
 * 持有Context的ImageLoader
 */
public class AsyncImageLoader2 extends ImageLoader {
	final Context context;

	public AsyncImageLoader2(Context context) {
		this.context = context.getApplicationContext();
	}
}
