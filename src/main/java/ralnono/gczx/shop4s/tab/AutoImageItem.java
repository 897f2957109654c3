/*
 * Pairs one image URL with its decoded Bitmap. The bitmap stays null until the background load
 * task fills it, and the adapter shows a placeholder while it is null.
 */
package ralnono.gczx.shop4s.tab;

import android.graphics.Bitmap;

final class AutoImageItem {
	final CarHallAutoBasicParamNewActivity activity;
	
	private String imgurl;		// 图片下载地址
	private Bitmap image;		// 本地图片
	
	public AutoImageItem(CarHallAutoBasicParamNewActivity activity,String url){
		this.activity = activity;
		this.imgurl = url;
	}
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
