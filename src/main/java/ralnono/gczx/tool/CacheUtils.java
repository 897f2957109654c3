/*
 * Deletes cached data: either everything under the app cache directory, or the WebView databases
 * plus a webviewCache folder.
 */
package ralnono.gczx.tool;

import android.content.Context;

import java.io.File;

/**
 * 清除程序的缓存
 */
public class CacheUtils {
	/**
	 * 清除缓存目录下的所有文件（包括图片缓存）
	 */
	public static void cleanInternalCache(Context context) {
		deleteContents(context.getCacheDir());
	}

	/**
	 * 清除WebView的缓存
	 */
	public static void clearWebviewCache(Context context) {
		context.deleteDatabase("webview.db");
		context.deleteDatabase("webviewCache.db");
		File webviewCache = new File(context.getCacheDir(), "webviewCache");
		deleteContents(webviewCache);
		// Also removes the now-empty folder itself, whereas cleanInternalCache keeps the cache
		// directory.
		webviewCache.delete();
	}

	/**
	 * Recursive delete that empties subfolders before deleting them, because File.delete fails on
	 * a non-empty directory. A null or unlistable dir is a no-op.
	 */
	private static void deleteContents(File dir) {
		File[] files = dir == null ? null : dir.listFiles();
		if (files == null) {
			return;
		}
		for (File file : files) {
			if (file.isDirectory()) {
				deleteContents(file);
			}
			file.delete();
		}
	}
}
