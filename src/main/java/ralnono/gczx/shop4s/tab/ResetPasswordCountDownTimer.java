/*
 * Drives the verification-code countdown on the reset-password screen by writing the activity's
 * countdown text on each tick. When the countdown finishes it puts the activity's fields back so
 * another code can be requested.
 */
package ralnono.gczx.shop4s.tab;

import android.os.CountDownTimer;
import android.view.View;

import ralnono.gczx.tool.PhoneValidator;

/**
 * 重置密码时获取验证码的倒计时器
 */
class ResetPasswordCountDownTimer extends CountDownTimer {
	final UserResetPasswordActivity activity;

	ResetPasswordCountDownTimer(UserResetPasswordActivity activity, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onFinish() {
		// 倒计时结束，手机号正确时重新显示获取验证码按钮
		if (PhoneValidator.isMobileNO(activity.usernameEdit.getText().toString().trim()))
			activity.getCodeButton.setVisibility(View.VISIBLE);
		activity.isCounting = false;
		activity.countdownText.setText("");
		activity.countdownText.setVisibility(View.GONE);
		// Drops the activity's reference to this timer once it has finished.
		activity.countDownTimer = null;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division cuts the seconds down, so 59999 ms remaining shows as 59.
		if (!activity.isCounting)
			activity.countdownText.setText("验证码已发出，请在" + millisUntilFinished / 1000L + "秒内输入。");
	}
}
