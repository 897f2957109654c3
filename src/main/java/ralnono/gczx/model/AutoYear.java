/*
 * Holds a model year id and its display name, built per array element by getAutoYear. A missing id
 * reads as 0.
 */
package ralnono.gczx.model;

/**
 * 车型年款
 */
public class AutoYear {
	private int autoYearId;
	private String yearName;

	public int getAutoYearId() {
		return autoYearId;
	}

	public void setAutoYearId(int autoYearId) {
		this.autoYearId = autoYearId;
	}

	public String getYearName() {
		return yearName;
	}

	public void setYearName(String yearName) {
		this.yearName = yearName;
	}
}
