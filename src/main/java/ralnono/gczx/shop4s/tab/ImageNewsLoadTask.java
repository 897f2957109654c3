/*
 * Background task that gives each adapter item lacking a bitmap its image: it looks in the
 * activity's bitmapCache by file name, on a miss downloads and decodes the URL and caches a
 * successful decode, stores the result on the NewsItem and publishes progress. Each progress
 * update refreshes the gallery and dismisses the activity's progress dialog, so the dialog closes
 * after the first item handled.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;

import ralnono.gczx.tool.AsyncImageLoader;

class ImageNewsLoadTask extends AsyncTask {

	public ImageNewsLoadTask(IndexActivity activity, Context context, ImageNewsAdapter adapter) {
		super();
		this.activity = activity;
		this.adapter = adapter;
	}

	final IndexActivity activity;

	private ImageNewsAdapter adapter;
	
	protected Void loadImages(Void... params) {

		for (int j = 0; j < adapter.getCount(); j++) {
			Bitmap bitmap = null;
			NewsItem item = (NewsItem) adapter.getItem(j);
			// Items already holding a bitmap are skipped and publish no progress.
			if (item.getImage() != null) {
				continue;
			}
			// The cache key is the URL's last path segment, e.g. ".../img/a.jpg" gives "a.jpg", so
			// two URLs ending in the same file name share one entry.
			File imgfile = new File(item.getImgurl());
			String fileName = imgfile.getName();
			bitmap = activity.bitmapCache.getBitmap(fileName);
			if (bitmap == null) {
				InputStream is = AsyncImageLoader.downloadImage(item
						.getImgurl());
				bitmap = BitmapFactory.decodeStream(is);
				// A failed decode is not cached and leaves the item's image null, so a later run
				// tries that item again.
				if (bitmap != null) {
					activity.bitmapCache.putBitmap(fileName, bitmap);
				}
			}
			
			((NewsItem) adapter.getItem(j))
					.setImage(bitmap);
			publishProgress(new Void[0]);
		}
		return null;
	}

	@Override
	protected Object doInBackground(Object... arg0) {
		return loadImages();
	}
	
	// forwards the raw progress callback to the typed overload
	@Override
	public void onProgressUpdate(Object... arg0) {
		onProgressUpdate((Void[])arg0);
	}
	
	public void onProgressUpdate(Void... values) {
		// Once the task is cancelled, progress no longer touches the adapter or the dialog.
		if (!isCancelled()) {
			adapter.notifyDataSetChanged();
			if(activity.progressDialog != null){
				activity.progressDialog.dismiss();
			}
		}
	}
}
