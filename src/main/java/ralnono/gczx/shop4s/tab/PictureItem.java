package ralnono.gczx.shop4s.tab;

import android.graphics.Bitmap;

/**
 * One entry of the car hall picture list: its image URL and, once PictureLoadTask has downloaded
 * it, the decoded bitmap, which stays null until then or if decoding fails.
 */
final class PictureItem
{

    public PictureItem(CarHallPictureViewActivity carhallpictureviewactivity, String url)
    {
    	
    	activity = carhallpictureviewactivity;
        imageUrl = url;
    }

    public Bitmap getImage()
    {
        return image;
    }

    public String getImgurl()
    {
        return imageUrl;
    }

    public void setImage(Bitmap bitmap)
    {
        image = bitmap;
    }

    public void setImgurl(String url)
    {
        imageUrl = url;
    }
	final CarHallPictureViewActivity activity;

    private Bitmap image;
    private String imageUrl;
}
