/*
 * Holds the dealer's branch name, address, phone and map position as returned by
 * getEnterpriseInfo. Every field is a string copied from the JSON, with empty or missing values
 * stored as null.
 */
package ralnono.gczx.model;

import java.io.Serializable;

/**
 * 经销商信息
 */
public class EnterpriseInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private String branchName;
	private String branchAddress;
	private String phone1;
	/**
	 * Latitude and longitude stay text, so any conversion to numbers happens elsewhere and must
	 * allow for null.
	 */
	private String latitude;
	private String longitude;

	public String getBranchName() {
		return branchName;
	}

	public void setBranchName(String branchName) {
		this.branchName = branchName;
	}

	public String getBranchAddress() {
		return branchAddress;
	}

	public void setBranchAddress(String branchAddress) {
		this.branchAddress = branchAddress;
	}

	public String getPhone1() {
		return phone1;
	}

	public void setPhone1(String phone1) {
		this.phone1 = phone1;
	}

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
}
