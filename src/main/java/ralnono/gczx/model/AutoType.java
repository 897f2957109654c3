/*
 * Holds a car type with its name forms, price bounds, exhaust bounds and gears flag. HotSaleCar
 * extends it with the manufacturer name, and getHotSaleCar fills both from the car list JSON. It
 * is Serializable with a fixed serialVersionUID.
 */
package ralnono.gczx.model;

import java.io.Serializable;

/**
 * 车型
 */
public class AutoType implements Serializable {
	private static final long serialVersionUID = 1L;
	private int autoTypeId;
	private String typeChineseName;
	private String typePinyinName;
	/**
	 * Price and exhaust bounds are strings copied from the JSON. No range check or ordering
	 * between the L and H values, or between Min and Max, is applied here.
	 */
	private String marketUnifyPriceL;
	private String marketUnifyPriceH;
	private String exhaustMin;
	private String exhaustMax;
	/**
	 * Set through optBoolean, so a missing gears value becomes false.
	 */
	private boolean gears;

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

	public String getTypePinyinName() {
		return typePinyinName;
	}

	public void setTypePinyinName(String typePinyinName) {
		this.typePinyinName = typePinyinName;
	}

	public String getMarketUnifyPriceL() {
		return marketUnifyPriceL;
	}

	public void setMarketUnifyPriceL(String marketUnifyPriceL) {
		this.marketUnifyPriceL = marketUnifyPriceL;
	}

	public String getMarketUnifyPriceH() {
		return marketUnifyPriceH;
	}

	public void setMarketUnifyPriceH(String marketUnifyPriceH) {
		this.marketUnifyPriceH = marketUnifyPriceH;
	}

	public String getExhaustMin() {
		return exhaustMin;
	}

	public void setExhaustMin(String exhaustMin) {
		this.exhaustMin = exhaustMin;
	}

	public String getExhaustMax() {
		return exhaustMax;
	}

	public void setExhaustMax(String exhaustMax) {
		this.exhaustMax = exhaustMax;
	}

	public boolean getGears() {
		return gears;
	}

	public void setGears(boolean gears) {
		this.gears = gears;
	}
}
