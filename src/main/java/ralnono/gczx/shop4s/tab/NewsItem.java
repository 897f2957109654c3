/*
 * Gallery entry pairing an image URL with its bitmap; the image stays null until ImageNewsLoadTask
 * sets it, and ImageNewsAdapter shows no picture for the entry until then.
 */
package ralnono.gczx.shop4s.tab;

import android.graphics.Bitmap;

final class NewsItem {

	private Bitmap image;
	private String imgurl;

	public NewsItem(IndexActivity activity, String imgurl) {
		super();
		this.activity = activity;
		this.imgurl = imgurl;
	}

	final IndexActivity activity;

	public Bitmap getImage() {
		return image;
	}

	public String getImgurl() {
		return imgurl;
	}

	public void setImage(Bitmap image) {
		this.image = image;
	}

	public void setImgurl(String imgurl) {
		this.imgurl = imgurl;
	}

}
