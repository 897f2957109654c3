package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

/**
 * Message 0, sent by CarHallAutoParameterLoadThread, fills the full parameter list and closes the
 * loading dialog.
 */
class CarHallAutoParameterHandler extends Handler {
	final CarHallAutoParameterNewActivity activity;
	
	CarHallAutoParameterHandler(CarHallAutoParameterNewActivity activity) {
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message m){
		super.handleMessage(m);
		switch(m.what){
			case 0:
				activity.fillParameterList();
				activity.loadingDialog.dismiss();
				break;
		}
	}
}
