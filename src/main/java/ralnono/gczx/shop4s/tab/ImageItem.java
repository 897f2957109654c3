/*
 * Pairs one image URL with the bitmap decoded for it. The bitmap stays null until a loader task
 * sets it, and the coupon adapters show a placeholder while it is null.
 */
package ralnono.gczx.shop4s.tab;

import android.graphics.Bitmap;

final class ImageItem
{

    public ImageItem(ProductListActivity productlistactivity, String url)
    {
        super();
        activity = productlistactivity;
        imgurl = url;
    }

    public Bitmap getImage()
    {
        return image;
    }

    public String getImgurl()
    {
        return imgurl;
    }

    public void setImage(Bitmap bitmap)
    {
        image = bitmap;
    }

    public void setImgurl(String url)
    {
        imgurl = url;
    }

    final ProductListActivity activity;
    private Bitmap image;
    private String imgurl;
}
