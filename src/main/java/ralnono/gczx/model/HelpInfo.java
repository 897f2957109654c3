/*
 * Collects a roadside help request, which EnterpriseService.addHelp posts together with the
 * enterprise id.
 */
package ralnono.gczx.model;

/**
 * 道路救援请求
 */
public class HelpInfo {
	/**
	 * Coordinates are strings and are posted as JSON strings, not numbers.
	 */
	private String latitude;
	private String longitude;
	private String positionInfo;
	private String phoneNum;
	/**
	 * An int flag posted as given. The default 0 is sent when it was never set.
	 */
	private int isSendMessage;

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

	public String getPositionInfo() {
		return positionInfo;
	}

	public void setPositionInfo(String positionInfo) {
		this.positionInfo = positionInfo;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public int getIsSendMessage() {
		return isSendMessage;
	}

	public void setIsSendMessage(int isSendMessage) {
		this.isSendMessage = isSendMessage;
	}
}
