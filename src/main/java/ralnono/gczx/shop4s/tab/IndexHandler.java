/*
 * UI-thread handler for the index screen. Message 1, sent by IndexSlideshowThread after it fetches
 * slides, shows the slideshow. When there are no slides, it hides the slideshow view and closes
 * any progress dialog instead.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class IndexHandler extends Handler {
	final IndexActivity activity;

	IndexHandler(IndexActivity indexactivity) {
		activity = indexactivity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		switch (msg.what) {
		case 1:
			if(activity.slideshows.size() > 0){
				activity.showSlideshow();
			}else{
				activity.slideshowView.setVisibility(View.GONE);
				
				if(activity.progressDialog != null){
					activity.progressDialog.dismiss();
				}
			}
			break;
		}
	}
}
