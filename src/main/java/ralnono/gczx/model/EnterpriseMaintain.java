/*
 * Collects a maintenance or repair booking. EnterpriseService.addEnterpriseMaintain posts every
 * field plus the enterprise id and returns the server result.
 */
package ralnono.gczx.model;

import java.util.Date;

/**
 * 保养/维修预约
 */
public class EnterpriseMaintain {
	private int autoTypeId;
	private int autoYearId;
	private int autoSpecId;
	private int sex;
	/**
	 * EnterpriseService defines FAULT_TYPE as 1 for maintenance bookings and SERVICE_FAULT_TYPE as
	 * 2 for repair service bookings. The value is posted unchanged.
	 */
	private int faultType;
	private String userName;
	private String contactPhone;
	private String intro;
	/**
	 * Sent as a JSON number, so the default 0.0 is posted when the field was never set.
	 */
	private double totalKilometers;
	/**
	 * Both dates are formatted as yyyy-MM-dd HH:mm:ss in the device time zone when posted. A null
	 * date is left out of the request.
	 */
	private Date buyTime;
	private Date reservateTime;

	public int getAutoTypeId() {
		return autoTypeId;
	}

	public void setAutoTypeId(int autoTypeId) {
		this.autoTypeId = autoTypeId;
	}

	public int getAutoYearId() {
		return autoYearId;
	}

	public void setAutoYearId(int autoYearId) {
		this.autoYearId = autoYearId;
	}

	public int getAutoSpecId() {
		return autoSpecId;
	}

	public void setAutoSpecId(int autoSpecId) {
		this.autoSpecId = autoSpecId;
	}

	public int getSex() {
		return sex;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}

	public int getFaultType() {
		return faultType;
	}

	public void setFaultType(int faultType) {
		this.faultType = faultType;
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

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public double getTotalKilometers() {
		return totalKilometers;
	}

	public void setTotalKilometers(double totalKilometers) {
		this.totalKilometers = totalKilometers;
	}

	public Date getBuyTime() {
		return buyTime;
	}

	public void setBuyTime(Date buyTime) {
		this.buyTime = buyTime;
	}

	public Date getReservateTime() {
		return reservateTime;
	}

	public void setReservateTime(Date reservateTime) {
		this.reservateTime = reservateTime;
	}
}
