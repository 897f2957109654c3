/*
 * Extends AutoType with the manufacturer name, so each getHotSaleCar list item carries it
 * alongside the type fields.
 */
package ralnono.gczx.model;

/**
 * 车展厅列表中的车型
 */
public class HotSaleCar extends AutoType {
	private static final long serialVersionUID = 1L;
	private String autoFactoryChineseName;

	public String getAutoFactoryChineseName() {
		return autoFactoryChineseName;
	}

	public void setAutoFactoryChineseName(String autoFactoryChineseName) {
		this.autoFactoryChineseName = autoFactoryChineseName;
	}
}
