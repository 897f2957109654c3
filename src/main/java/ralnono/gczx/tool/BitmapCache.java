/*
 * Disk cache of bitmaps in an images folder under the app's cache directory, keyed by file name.
 * Lookups return null for a null or empty name or a file that isn't there.
 */
package ralnono.gczx.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片的磁盘缓存，保存在程序的缓存目录下，以文件名为键
 */
public class BitmapCache {
	private final File cacheDir;

	public BitmapCache(Context context) {
		// Only builds the path; the folder itself is created lazily by putBitmap.
		cacheDir = new File(context.getCacheDir(), "images");
	}

	/**
	 * 取缓存的图片，没有时为null
	 */
	public Bitmap getBitmap(String name) {
		if (name == null || name.length() == 0) {
			return null;
		}
		File file = new File(cacheDir, name);
		if (!file.isFile()) {
			return null;
		}
		return BitmapFactory.decodeFile(file.getPath());
	}

	/**
	 * 保存图片到缓存
	 */
	public void putBitmap(String name, Bitmap bitmap) {
		if (name == null || name.length() == 0 || bitmap == null) {
			return;
		}
		// mkdirs does nothing when the folder already exists, so it can run on every save.
		cacheDir.mkdirs();
		File file = new File(cacheDir, name);
		try {
			FileOutputStream out = new FileOutputStream(file);
			// PNG is lossless, so the quality argument of 100 has no effect and the decoded copy
			// keeps the original pixels.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (Exception e) {
			Log.e("BitmapCache", "save " + name + " failed: " + e);
			// A failed write removes the partial file, so later lookups miss instead of decoding a
			// truncated image.
			file.delete();
		}
	}
}
