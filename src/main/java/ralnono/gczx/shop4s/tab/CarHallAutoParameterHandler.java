/*
 * Fills the parameter list and dismisses the loading dialog once the load thread posts message 0.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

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
				// 界面已销毁（如旋转屏幕）时，对话框已随窗口移除，不再处理
				if (activity.isDestroyed()) break;
				activity.fillParameterList();
				activity.loadingDialog.dismiss();
				break;
		}
	}
}
