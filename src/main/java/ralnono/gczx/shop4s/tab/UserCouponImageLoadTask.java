/*
 * Background task that walks the user coupon adapter's ImageItems in order and fills in each
 * missing bitmap. It looks first in the activity's imageCache under the URL's file name, and
 * otherwise downloads and decodes the image. After each filled item it publishes progress. The
 * progress callback calls notifyDataSetChanged unless the task was cancelled, so rows show
 * pictures as they arrive.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import java.io.File;

import ralnono.gczx.tool.AsyncImageLoader;

class UserCouponImageLoadTask extends AsyncTask
{

    public UserCouponImageLoadTask(ProductListActivity productlistactivity, Context context, UserCouponAdapter usercouponadapter)
    {
        super();
        activity = productlistactivity;
        adapter = usercouponadapter;
    }

    protected Object doInBackground(Object params[])
    {
        return loadImages((Void[])params);
    }

    protected Void loadImages(Void params[])
    {
        int i = 0;
        do
        {
            // The count is read again on every pass, so the loop ends at the adapter's current
            // size.
            if(i >= adapter.getCount())
                return null;
            ImageItem imageitem = (ImageItem)adapter.getItem(i);
            if(imageitem.getImage() == null)
            {
                // Only the last path segment is the cache key, so URLs ending in the same file
                // name share one entry.
                String fileName = (new File(imageitem.getImgurl())).getName();
                Bitmap bitmap = activity.imageCache.getBitmap(fileName);
                if(bitmap == null)
                {
                    bitmap = BitmapFactory.decodeStream(AsyncImageLoader.downloadImage(imageitem.getImgurl()));
                    // A failed decode is not cached. The item keeps a null bitmap and its row
                    // keeps the placeholder.
                    if(bitmap != null)
                        activity.imageCache.putBitmap(fileName, bitmap);
                }
                imageitem.setImage(bitmap);
                publishProgress(new Void[0]);
            }
            i++;
        } while(true);
    }

    // raw AsyncTask callback, forwarded to the typed overload
    public void onProgressUpdate(Object values[])
    {
        onProgressUpdate((Void[])values);
    }

    public void onProgressUpdate(Void values[])
    {
        if(!isCancelled())
            adapter.notifyDataSetChanged();
    }

    final ProductListActivity activity;
    private UserCouponAdapter adapter;
}
