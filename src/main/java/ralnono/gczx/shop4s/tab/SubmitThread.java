/*
 * Reads every field straight from ActivitySignupActivity's views off the UI thread. It reports
 * through message 1 to the handler on success or showMessage on failure, and always dismisses the
 * progress dialog last.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.model.ActivitySignup;
import ralnono.gczx.model.AutoModelInfo;
import ralnono.gczx.service.EnterpriseService;

/**
 * Builds an ActivitySignup from the form fields and submits it on this background thread.
 */
class SubmitThread extends Thread {

	SubmitThread(ActivitySignupActivity activity) {
		super();
		this.activity = activity;
	}

	final ActivitySignupActivity activity;

	@Override
	public void run() {
		super.run();
		EnterpriseService es = new EnterpriseService();
		ActivitySignup signup = new ActivitySignup();
		signup.setActivityId(activity.activityInfo.getActivityId());
		// selectedIndex must be a valid index into dataList; it picks the car type whose
		// choiceItems entry the user chose.
		signup.setAutoTypeId(((AutoModelInfo) activity.dataList
				.get(activity.selectedIndex)).getAutoTypeId());
		signup.setUserName(activity.usernameInput.getText().toString());
		// Sex is 1 for male and -1 for anything else, as in the maintenance form.
		signup.setSex(activity.sexGroup.getCheckedRadioButtonId() == R.id.activitysignup_rbtn_male ? 1
				: -1);
		// Only the phone is trimmed; the other text fields are sent as typed.
		signup.setContactPhone(activity.phoneInput.getText().toString().trim());
		signup.setQq(activity.qqInput.getText().toString());
		// Plan buy time and contact time are sent as the displayed text, not parsed into dates.
		signup.setPlanBuyTime(activity.planBuyTimeView.getText().toString());
		signup.setPlanCarColor(activity.planCarColorInput.getText().toString());
		signup.setContactTime(activity.contactTimeView.getText().toString());
		signup.setIntro(activity.noteInput.getText().toString());
		long res = es.addActivitySignup(signup);
		// Any positive result counts as success.
		if (res > 0) {
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.showMessage("报名失败，请核对录入信息");
		}
		activity.progressDialog.dismiss();
	}
}
