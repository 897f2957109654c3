/*
 * Calls popAllActivity on the shared activity manager when the dialog's confirm button is pressed;
 * the held picture activity is not used.
 */
package ralnono.gczx.shop4s.tab;

import android.content.DialogInterface;

import ralnono.gczx.tool.ActivityStackHolder;

/**
 * 点击确定按钮对应的“退出”链接
 */
class ExitAppDialogListener implements DialogInterface.OnClickListener {
	final CarHallPictureViewActivity activity;
	
	ExitAppDialogListener(CarHallPictureViewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		ActivityStackHolder.getActivityManager().popAllActivity();
	} 
}
