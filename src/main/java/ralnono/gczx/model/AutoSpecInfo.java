/*
 * Holds one trim of a car type for a given model year, filled by getEnterpriseAutoSpec. A fixed
 * serialVersionUID keeps serialized copies readable across compatible field changes.
 */
package ralnono.gczx.model;

import java.io.Serializable;

/**
 * 车型某年款的配置
 */
public class AutoSpecInfo implements Serializable {
	private static final long serialVersionUID = 1L;
	private int specId;
	private int autoTypeId;
	private int autoYearId;
	private String specName;
	private String yearName;
	/**
	 * Kept as the server's text rather than a number, so any formatting passes through unchanged.
	 * An empty or missing price arrives as null.
	 */
	private String marketUnifyPrice;

	public int getSpecId() {
		return specId;
	}

	public void setSpecId(int specId) {
		this.specId = specId;
	}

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

	public String getSpecName() {
		return specName;
	}

	public void setSpecName(String specName) {
		this.specName = specName;
	}

	public String getYearName() {
		return yearName;
	}

	public void setYearName(String yearName) {
		this.yearName = yearName;
	}

	public String getMarketUnifyPrice() {
		return marketUnifyPrice;
	}

	public void setMarketUnifyPrice(String marketUnifyPrice) {
		this.marketUnifyPrice = marketUnifyPrice;
	}
}
