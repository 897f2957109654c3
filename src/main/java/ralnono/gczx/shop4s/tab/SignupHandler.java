/*
 * Runs on the looper of the thread that created it. It acts on results that other threads leave in
 * the activity's fields: message 0 reads dataList, and message 1 carries only its code.
 */
package ralnono.gczx.shop4s.tab;

import android.os.Handler;
import android.os.Message;

import ralnono.gczx.model.AutoModelInfo;

/**
 * Message 0 (car types loaded) fills choiceItems; message 1 (sign-up stored) tells the user and
 * closes the form.
 */
class SignupHandler extends Handler {

	SignupHandler(ActivitySignupActivity activity) {
		super();
		this.activity = activity;
	}

	final ActivitySignupActivity activity;

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 0:
			// When dataList is null, choiceItems keeps its earlier value, but the progress dialog
			// is still dismissed.
			if (activity.dataList != null) {
				// One display name per car type at the same index: factory name, a dash, then
				// type name.
				activity.choiceItems = new String[activity.dataList.size()];
				// choiceItems[i] matches dataList.get(i), so a picker index reads the matching
				// AutoModelInfo directly, as SubmitThread does with selectedIndex.
				for (int i = 0; i < activity.dataList.size(); i++) {
					activity.choiceItems[i] = ((AutoModelInfo) activity.dataList.get(i))
							.getAutoFactoryChineseName()
							+ "-"
							+ ((AutoModelInfo) activity.dataList.get(i)).getTypeChineseName();
				}
			}
			activity.progressDialog.dismiss();
			break;
		case 1:
			activity.showMessage("报名成功，我们会尽快与您联系");
			activity.finish();
			break;
		default:
			break;
		}
	}
}
