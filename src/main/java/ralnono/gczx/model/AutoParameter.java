/*
 * Holds one specification parameter row built by EnterpriseService.autoParameter; the basic and
 * the full parameter lists of a spec use the same mapping.
 */
package ralnono.gczx.model;

/**
 * 车型参数
 */
public class AutoParameter {
	/**
	 * A missing id becomes 0 through optInt, so 0 cannot be told apart from an absent id.
	 */
	private int autoParameterId;
	private int autoParameterTypeId;
	private String autoParameterName;
	/**
	 * The value stays the server's text, so units and numbers are not parsed here. An empty value
	 * arrives as null.
	 */
	private String parameterValue;
	private String autoParameterTypeName;

	public int getAutoParameterId() {
		return autoParameterId;
	}

	public void setAutoParameterId(int autoParameterId) {
		this.autoParameterId = autoParameterId;
	}

	public int getAutoParameterTypeId() {
		return autoParameterTypeId;
	}

	public void setAutoParameterTypeId(int autoParameterTypeId) {
		this.autoParameterTypeId = autoParameterTypeId;
	}

	public String getAutoParameterName() {
		return autoParameterName;
	}

	public void setAutoParameterName(String autoParameterName) {
		this.autoParameterName = autoParameterName;
	}

	public String getParameterValue() {
		return parameterValue;
	}

	public void setParameterValue(String parameterValue) {
		this.parameterValue = parameterValue;
	}

	public String getAutoParameterTypeName() {
		return autoParameterTypeName;
	}

	public void setAutoParameterTypeName(String autoParameterTypeName) {
		this.autoParameterTypeName = autoParameterTypeName;
	}
}
