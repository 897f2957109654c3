/*
 * Holds one selectable car model as returned by getEnterpriseAutoModel: type id, Chinese type name
 * and manufacturer name. Missing names arrive as null and a missing id as 0, following str and
 * optInt.
 */
package ralnono.gczx.model;

/**
 * 选车用的车型
 */
public class AutoModelInfo {
	private int autoTypeId;
	private String typeChineseName;
	private String autoFactoryChineseName;

	public int getAutoTypeId() {
		return autoTypeId;
	}

	public void setAutoTypeId(int autoTypeId) {
		this.autoTypeId = autoTypeId;
	}

	public String getTypeChineseName() {
		return typeChineseName;
	}

	public void setTypeChineseName(String typeChineseName) {
		this.typeChineseName = typeChineseName;
	}

	public String getAutoFactoryChineseName() {
		return autoFactoryChineseName;
	}

	public void setAutoFactoryChineseName(String autoFactoryChineseName) {
		this.autoFactoryChineseName = autoFactoryChineseName;
	}
}
