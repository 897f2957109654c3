/*
 * Accepts exactly 11 digits that start with 1 followed by a digit from 3 to 9; null returns false
 * instead of throwing.
 */
package ralnono.gczx.tool;

import java.util.regex.Pattern;

/**
 * 手机号码校验
 */
public class PhoneValidator {
	private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

	/**
	 * 是否为11位的大陆手机号码
	 */
	public static boolean isMobileNO(String mobile) {
		return mobile != null && MOBILE.matcher(mobile).matches();
	}
}
