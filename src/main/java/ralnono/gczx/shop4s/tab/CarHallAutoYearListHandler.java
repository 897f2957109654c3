/*
 * Renders the spec list and dismisses the loading dialog when the year-list load thread posts
 * message 0.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

class CarHallAutoYearListHandler extends Handler {
	final CarHallAutoYearListNewActivity activity;
	
	CarHallAutoYearListHandler(CarHallAutoYearListNewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message m){
		super.handleMessage(m);
		switch(m.what){
			case 0:
				activity.fillSpecList();
				activity.loadingDialog.dismiss();
				break;
		}
	}
}
