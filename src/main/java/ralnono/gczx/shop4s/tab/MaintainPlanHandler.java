/*
 * Main-thread handler for the booking form. Code 3 turns the loaded choiceList into "factory-type"
 * display strings, one per entry, then closes the progress dialog; code 4, sent after a successful
 * submit, clears the form and shows dialog 5.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

import ralnono.gczx.model.AutoModelInfo;

class MaintainPlanHandler extends Handler {

	MaintainPlanHandler(MaintainPlanActivity activity) {
		super();
		this.activity = activity;
	}

	final MaintainPlanActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 3:
			if (activity.choiceList !=null) {
				// Rebuilt in full each time so its indices match choiceList: an entry with factory
				// name A and type name B becomes "A-B".
				activity.choiceItems = new String[activity.choiceList.size()];
				for (int i = 0; i < activity.choiceList.size(); i++) {
					activity.choiceItems[i] = ((AutoModelInfo) activity.choiceList.get(i))
							.getAutoFactoryChineseName()
							+ "-"
							+ ((AutoModelInfo) activity.choiceList.get(i)).getTypeChineseName();
				}
			}
			// Dismissed even when choiceList is null, in which case choiceItems is left as it was.
			activity.progressDialog.dismiss();
			break;
		case 4:
			activity.clearForm();
			activity.showDialog(5);
			break;
		default:
			break;
		}
	}
}
