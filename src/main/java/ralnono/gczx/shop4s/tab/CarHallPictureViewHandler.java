/*
 * The handler binds to the looper of the thread that creates it, so setupGallery runs there and
 * not on the loading thread.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1, sent by CarHallPictureLoadThread, builds the gallery from the loaded picture paths.
 */
class CarHallPictureViewHandler extends Handler {
	final CarHallPictureViewActivity activity;
	
	CarHallPictureViewHandler(CarHallPictureViewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message m){
		super.handleMessage(m);
		// Other message codes are ignored.
		switch(m.what){
			case 1:
				// 无图片信息时不创建相册
				if(activity.pictureUrls != null){
					activity.setupGallery();
				}
				break;
		}
	}
}
