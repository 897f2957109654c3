/*
 * Cancels the dialog when its negative button is pressed; the held activity is not used and no
 * other state changes.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

/**
 * 点击取消按钮对应的链接
 */
class PictureViewCancelListener implements DialogInterface.OnClickListener {
	final CarHallPictureViewActivity activity;
	
	PictureViewCancelListener(CarHallPictureViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	} 
}
