/*
 * Downloads images over HTTP. downloadImage blocks and buffers the whole body, loadImageFromUrl
 * decodes that into a Drawable, and loadDrawable runs the decode on a new thread and posts the
 * result to the main looper. Any failure surfaces as a null drawable rather than an exception.
 */
package ralnono.gczx.tool;

import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 网络图片下载
 */
public class AsyncImageLoader {
	/**
	 * Bound to the main looper, so listener callbacks run on the UI thread whichever thread
	 * created the loader.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	/**
	 * 下载图片（阻塞，在后台线程中调用）
	 * @param url	图片地址
	 * @return		图片数据，失败时为null
	 */
	public static InputStream downloadImage(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(20000);
			conn.setReadTimeout(20000);
			// Any status other than 200 yields null without reading the body.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int cnt;
			// The whole body is copied into memory so the connection can be disconnected in
			// finally while the caller still reads the returned stream.
			while ((cnt = in.read(buffer)) > 0) {
				out.write(buffer, 0, cnt);
			}
			in.close();
			return new ByteArrayInputStream(out.toByteArray());
		} catch (Exception e) {
			Log.e("AsyncImageLoader", "load " + url + " failed: " + e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/**
	 * 下载图片并转为Drawable，失败时为null
	 */
	static Drawable loadImageFromUrl(String url) {
		InputStream in = downloadImage(url);
		return in == null ? null : Drawable.createFromStream(in, url);
	}

	/**
	 * 在后台线程下载图片，完成后在UI线程回调
	 */
	public Drawable loadDrawable(final int imageType, final String imageUrl, final ImageLoadListener listener) {
		new Thread() {
			@Override
			public void run() {
				final Drawable drawable = loadImageFromUrl(imageUrl);
				handler.post(new Runnable() {
					public void run() {
						listener.imageLoaded(imageType, drawable);
					}
				});
			}
		}.start();
		// Always returns null at once; the drawable arrives only through the listener, which gets
		// null on failure.
		return null;
	}
}
