/*
 * Collects an activity registration form, which EnterpriseService.addActivitySignup posts field by
 * field under JSON keys of the same names, together with the enterprise id.
 */
package ralnono.gczx.model;

/**
 * 活动报名
 */
public class ActivitySignup {
	/**
	 * Int fields have no unset marker, so a value that was never set is posted as 0.
	 */
	private int activityId;
	private int autoTypeId;
	private int sex;
	private String userName;
	private String contactPhone;
	/**
	 * String fields left null are absent from the posted JSON rather than sent as JSON null.
	 */
	private String qq;
	/**
	 * planBuyTime and contactTime are free strings sent exactly as given, unlike the Date fields
	 * of EnterpriseMaintain, which post formats with its date pattern.
	 */
	private String planBuyTime;
	private String planCarColor;
	private String contactTime;
	private String intro;

	public int getActivityId() {
		return activityId;
	}

	public void setActivityId(int activityId) {
		this.activityId = activityId;
	}

	public int getAutoTypeId() {
		return autoTypeId;
	}

	public void setAutoTypeId(int autoTypeId) {
		this.autoTypeId = autoTypeId;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getContactPhone() {
		return contactPhone;
	}

	public void setContactPhone(String contactPhone) {
		this.contactPhone = contactPhone;
	}

	public String getQq() {
		return qq;
	}

	public void setQq(String qq) {
		this.qq = qq;
	}

	public String getPlanBuyTime() {
		return planBuyTime;
	}

	public void setPlanBuyTime(String planBuyTime) {
		this.planBuyTime = planBuyTime;
	}

	public String getPlanCarColor() {
		return planCarColor;
	}

	public void setPlanCarColor(String planCarColor) {
		this.planCarColor = planCarColor;
	}

	public String getContactTime() {
		return contactTime;
	}

	public void setContactTime(String contactTime) {
		this.contactTime = contactTime;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}
}
