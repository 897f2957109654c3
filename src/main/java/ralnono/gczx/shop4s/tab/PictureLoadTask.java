package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import ralnono.gczx.tool.AsyncImageLoader;

/**
 * Background task that downloads every picture the adapter still lacks. For each PictureItem with
 * no bitmap it fetches the URL, decodes the stream and stores the result in the item. It then
 * publishes progress so the adapter redraws on the UI thread. Items that already hold a bitmap are
 * skipped, so running the task again fetches only what is missing.
 */
class PictureLoadTask extends AsyncTask<Void, Void, Void> {
	final CarHallPictureViewActivity activity;

	private CarHallPictureAdapter adapter;

    public PictureLoadTask(CarHallPictureViewActivity carhallpictureviewactivity, Context context, CarHallPictureAdapter carhallpictureadapter) {
		activity = carhallpictureviewactivity;
        adapter = carhallpictureadapter;
    }

    protected Void doInBackground(Void... params) {
        PictureItem itempic;
    	Bitmap bpImage;
        
        for(int j = 0; j < adapter.getCount(); j++){
            itempic = (PictureItem)adapter.getItem(j);
            
            if(itempic.getImage() == null){
            	System.out.println(itempic.getImgurl());
            	// A failed decode leaves the image null, so the row stays blank and a later run
            	// tries that item again.
            	bpImage = BitmapFactory.decodeStream(AsyncImageLoader.downloadImage(itempic.getImgurl()));
            	itempic.setImage(bpImage);
            	
	            publishProgress();
            }
        }
        
        return null;
    }
    
    public void onProgressUpdate(Void... values) {
    	
    	// 判断线程是否被取消
        if(!isCancelled()){
        	adapter.notifyDataSetChanged();
        }
    }
}
