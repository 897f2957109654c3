/*
 * Receives message 4, the success signal from ServicePlanSubmitThread, on the looper of the thread
 * that created it, so the form can be changed there. Any other code is ignored.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

class ServicePlanHandler extends Handler {

	ServicePlanHandler(ServicePlanActivity activity) {
		super();
		this.activity = activity;
	}

	final ServicePlanActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 4:
			// 提交成功：先清空表单，再弹出提示框
			activity.clearForm();
			activity.showDialog(5);
			break;
		default:
			break;
		}
	}
}
