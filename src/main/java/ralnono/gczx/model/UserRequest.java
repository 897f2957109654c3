/*
 * Carries the fields of a login, registration or password reset request: phone, password, login
 * name and verification code. All are plain strings with no validation or transformation.
 */
package ralnono.gczx.model;

/**
 * 登录/注册/重置密码请求
 */
public class UserRequest {
	private String mobilePhone;
	private String password;
	private String loginName;
	private String verifyCode;

	public String getMobilePhone() {
		return mobilePhone;
	}

	public void setMobilePhone(String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public String getLoginName() {
		return loginName;
	}

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}
}
