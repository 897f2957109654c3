/*
 * Holds a coupon owned by the user: product name, verification code, product picture and expiry
 * time. The fields are plain, with no checks, so any of them may be null.
 */
package ralnono.gczx.model;

import java.util.Date;

/**
 * 用户的优惠券
 */
public class UserCoupon {
	private String productName;
	private String verifyCode;
	private String productPic;
	private Date endTime;

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getVerifyCode() {
		return verifyCode;
	}

	public void setVerifyCode(String verifyCode) {
		this.verifyCode = verifyCode;
	}

	public String getProductPic() {
		return productPic;
	}

	public void setProductPic(String productPic) {
		this.productPic = productPic;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}
}
