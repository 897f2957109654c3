/*
 * Sends the reset request off the UI thread and turns the integer from UserService.resetPassword
 * into a message for the user. Zero or above means success; -3, -6 or -7, and -8 pick specific
 * failures; any other value is shown as a busy server.
 */
package ralnono.gczx.shop4s.tab;

import ralnono.gczx.model.UserRequest;
import ralnono.gczx.service.UserService;

/**
 * 向服务器提交重置密码请求，成功后通知handler关闭页面
 */
class ResetPasswordThread extends Thread {
	final UserResetPasswordActivity activity;
	private final UserRequest resetInfo;

	ResetPasswordThread(UserResetPasswordActivity activity, UserRequest request) {
		super();
		this.activity = activity;
		this.resetInfo = request;
	}

	@Override
	public void run() {
		super.run();
		UserService userService = new UserService();
		int result = userService.resetPassword(resetInfo);
		if (result >= 0) {
			activity.showMessage("密码修改成功！");
			// Only success sends message 1 to the activity's handler, while the progress dialog is
			// dismissed on every path.
			activity.handler.sendEmptyMessage(1);
		} else if (result == -3) {
			activity.showMessage("此手机号未注册！");
		} else if (result == -7 || result == -6) {
			activity.showMessage("验证码错误！");
		} else if (result == -8) {
			activity.showMessage("验证码已过期，请重新获取验证码！");
		} else {
			activity.showMessage("服务器端繁忙，请稍后再试^_^");
		}
		activity.progressDialog.dismiss();
	}
}
