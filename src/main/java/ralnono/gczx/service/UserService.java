/*
 * Exposes the server's user endpoints as plain method calls. Each public method sends its
 * arguments as name/value pairs through EnterpriseService and turns the reply into a UserInfo, an
 * int status code or a list of UserCoupon. Both login styles share login, which differs only in
 * the field the account name is sent under. Failures come back as null or the server's code, so
 * callers must check the result rather than catch.
 */
package ralnono.gczx.service;

import java.util.ArrayList;

import org.json.JSONObject;

import ralnono.gczx.model.UserCoupon;
import ralnono.gczx.model.UserInfo;
import ralnono.gczx.model.UserRequest;

/**
 * 用户服务：登录、验证码、注册、修改资料、找回密码和用户优惠券。
 * 失败时返回null或负数，不抛异常。
 */
public class UserService {

	/** 手机号登录，用户名或密码不正确时为null */
	public UserInfo userLoginByPhone(String mobilePhone, String password) {
		return login("mobilePhone", mobilePhone, password);
	}

	/** 登录名登录，失败时为null */
	public UserInfo userLogin(String loginName, String password) {
		return login("loginName", loginName, password);
	}

	/**
	 * key is the request field that name is sent under ("mobilePhone" or "loginName"), so one
	 * request body serves both login styles.
	 */
	private UserInfo login(String key, String name, String password) {
		try {
			JSONObject o = EnterpriseService.post("/user/login", key, name, "password", password);
			// A reply without userGUID counts as a refused login, and the other fields are read
			// only once it is present.
			if (EnterpriseService.str(o, "userGUID") == null) return null;
			UserInfo user = new UserInfo();
			user.setUserGUID(EnterpriseService.str(o, "userGUID"));
			user.setLoginName(EnterpriseService.str(o, "loginName"));
			user.setMobilePhone(EnterpriseService.str(o, "mobilePhone"));
			user.setNickName(EnterpriseService.str(o, "nickName"));
			user.setHeadImage(EnterpriseService.str(o, "headImage"));
			return user;
		} catch (Exception e) {
			// Any exception, such as a network or parsing error, also gives null, so callers
			// cannot tell it apart from a wrong password.
			return null;
		}
	}

	/**
	 * 发送验证码，type 1 注册、2 找回密码、3 修改手机号。
	 * >=0 已发送；-6 手机号已注册（1、3）；-3 手机号未注册（2）
	 */
	public int sendValideCode(String phone, int type) {
		return (int) EnterpriseService.result("/user/sendcode", "mobilePhone", phone, "type", type);
	}

	/** 注册：>=0 成功；-4 已注册；-6 验证码错误；-8 验证码过期 */
	public int userRegit(UserRequest request) {
		return (int) EnterpriseService.result("/user/register", "mobilePhone", request.getMobilePhone(),
				"loginName", request.getLoginName(), "password", request.getPassword(), "verifyCode", request.getVerifyCode());
	}

	/** 修改资料（未设置的项不变）：>0 成功；-4 验证码错误；-6 验证码过期 */
	public int userEdit(UserInfo user) {
		return (int) EnterpriseService.result("/user/edit", "userGUID", user.getUserGUID(), "loginName", user.getLoginName(),
				"mobilePhone", user.getMobilePhone(), "verifyCode", user.getVerifyCode(), "nickName", user.getNickName());
	}

	/** 找回密码：>=0 成功；-3 未注册；-6 验证码错误；-8 验证码过期 */
	public int resetPassword(UserRequest request) {
		return (int) EnterpriseService.result("/user/resetpassword", "mobilePhone", request.getMobilePhone(),
				"loginName", request.getLoginName(), "password", request.getPassword(), "verifyCode", request.getVerifyCode());
	}

	/** 用户的优惠券（UserCoupon） */
	public ArrayList getUserCoupon(String userGUID) {
		// userGUID is appended to the query string as it is, and the lambda turns each element of
		// the reply into a UserCoupon, with endTime converted by EnterpriseService.date.
		return EnterpriseService.list("/coupon/user?userGUID=" + userGUID, o -> {
			UserCoupon coupon = new UserCoupon();
			coupon.setProductName(EnterpriseService.str(o, "productName"));
			coupon.setVerifyCode(EnterpriseService.str(o, "verifyCode"));
			coupon.setProductPic(EnterpriseService.str(o, "productPic"));
			coupon.setEndTime(EnterpriseService.date(o, "endTime"));
			return coupon;
		}, false);
	}
}
