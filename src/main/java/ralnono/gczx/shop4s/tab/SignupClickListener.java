/*
 * Routes clicks on ActivitySignupActivity's form by view id. Dialog ids 0, 1 and 2 are the
 * plan-buy-time, contact-time and car-model pickers, and OK submits only after checkInput passes.
 */
package ralnono.gczx.shop4s.tab;

import android.content.Intent;
import android.view.View;

/**
 * Handles the sign-up form: the three choice fields open their dialogs, OK checks and submits.
 */
class SignupClickListener implements View.OnClickListener {

	SignupClickListener(ActivitySignupActivity activity) {
		super();
		this.activity = activity;
	}

	final ActivitySignupActivity activity;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.activitysignup_tv_autospec: // 咨询车型
			activity.showDialog(2);
			break;
		case R.id.activitysignup_tv_planbuytime: // 计划购车时间
			activity.showDialog(0);
			break;
		case R.id.activitysignup_tv_contacttime: // 联系时间
			activity.showDialog(1);
			break;
		case R.id.activitysignup_btn_back: // 返回
			activity.finish();
			break;
		case R.id.activitysignup_btn_tohome: // 回到首页
			// The form is finished before IndexActivity starts, so going back from the home screen
			// does not return to it.
			activity.finish();
			activity.startActivity(new Intent(activity, IndexActivity.class));
			break;
		case R.id.activitysignup_btn_ok: // 提交报名
			if (activity.checkInput()) {
				activity.submit();
			}
			break;
		}
	}
}
