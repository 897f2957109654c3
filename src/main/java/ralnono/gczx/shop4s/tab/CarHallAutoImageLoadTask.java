/*
 * Loads each gallery bitmap off the main thread. It checks the activity's bitmap cache first, then
 * downloads, stores the result on the item and refreshes the adapter after each item it fills.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;
import java.io.InputStream;

import ralnono.gczx.tool.AsyncImageLoader;

/**
 * 下载图片方案
 */
class CarHallAutoImageLoadTask extends AsyncTask<Void, Void, Void> {
	final CarHallAutoBasicParamNewActivity activity;
	
	private CarHallAutoImageAdapter adapter;
	
	public CarHallAutoImageLoadTask(CarHallAutoBasicParamNewActivity activity,Context context,CarHallAutoImageAdapter adapter){
		this.activity = activity;
		this.adapter = adapter;
		
	}

	@Override
	protected Void doInBackground(Void... params) {
		Bitmap bitmap = null;
		// Items that already hold a bitmap are skipped, so running the task again fetches only
		// missing images.
		for(int i=0; i < adapter.getCount(); i++){
			AutoImageItem item = (AutoImageItem) adapter.getItem(i);
			if(item.getImage() == null){
				// The cache key is the URL's last path segment, so a URL ending in /pics/a.jpg is
				// cached as a.jpg; two URLs with the same file name share one entry.
				String picname = new File(item.getImgurl()).getName();				
				bitmap = activity.bitmapCache.getBitmap(picname);
				if(bitmap == null){
					final InputStream input = AsyncImageLoader.downloadImage(item.getImgurl());
					// An undecodable stream yields null, which is not cached and leaves the item
					// showing the placeholder.
					bitmap = BitmapFactory.decodeStream(input);
					if(bitmap != null){
						activity.bitmapCache.putBitmap(picname, bitmap);
					}
				}
				item.setImage(bitmap);
				// Each publishProgress runs onProgressUpdate on the main thread, where the adapter
				// redraws unless the task was cancelled.
				publishProgress();
			}
		}
		return null;
	}
	@Override
	public void onProgressUpdate(Void... progress) { 
		if(!isCancelled()){
			adapter.notifyDataSetChanged();
		}
	}
}
